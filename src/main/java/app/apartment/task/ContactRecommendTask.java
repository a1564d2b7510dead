/*
 * A Runnable with the same fields and body as ContactActionTask. When run, it passes the user,
 * flat, enabled flag, contact and position unchanged to ApartmentManager.saveLikeImpression.
 */
package app.apartment.task;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;

import app.text.AppHelpers;

public final class ContactRecommendTask implements Runnable {

  public final String userId;

  public final String flatId;

  public final boolean enabled;

  public final String contactId;

  public final int position;

  public ContactRecommendTask(String userId, String flatId, boolean enabled,
      String contactId, int position) {
    this.userId = userId;
    this.flatId = flatId;
    this.enabled = enabled;
    this.contactId = contactId;
    this.position = position;
  }

  @Override
  public final void run() {
    // The first null among the three ids throws NullPointerException labelled with its name, and
    // saveLikeImpression is never reached.
    java.util.Objects.requireNonNull(userId, "$userid");
    java.util.Objects.requireNonNull(flatId, "$flatId");
    java.util.Objects.requireNonNull(contactId, "$contactId");
    ApartmentManager.instance.saveLikeImpression(userId, flatId, enabled, contactId, position);
  }
}
