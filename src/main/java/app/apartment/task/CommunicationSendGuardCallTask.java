/*
 * A Runnable that captures the callee's id, name, flat, society and image when it is built. When
 * run, it checks all five for null and then starts an outgoing call through the shared
 * CommunicationManager with the final flag set to true.
 */
package app.apartment.task;

import app.text.AppHelpers;

import com.selrivo.user.modules.communication.manager.CommunicationManager;

public final class CommunicationSendGuardCallTask implements Runnable {

  public final String userId;

  public final String toCallerName;

  public final String toCallerFlat;

  public final String toCallerSociety;

  public final String toCallerImage;

  public CommunicationSendGuardCallTask(String userId, String toCallerName,
      String toCallerFlat, String toCallerSociety, String toCallerImage) {
    this.userId = userId;
    this.toCallerName = toCallerName;
    this.toCallerFlat = toCallerFlat;
    this.toCallerSociety = toCallerSociety;
    this.toCallerImage = toCallerImage;
  }

  @Override
  public final void run() {
    // Each requireNonNull throws NullPointerException with its label as the message. The checks
    // run in field order, so the first null field is the one reported, and no call is started.
    java.util.Objects.requireNonNull(userId, "$rUserId");
    java.util.Objects.requireNonNull(toCallerName, "$toCallerName");
    java.util.Objects.requireNonNull(toCallerFlat, "$toCallerFlat");
    java.util.Objects.requireNonNull(toCallerSociety, "$toCallerSociety");
    java.util.Objects.requireNonNull(toCallerImage, "$toCallerImage");

    CommunicationManager.instance.startOutgoingCall(userId,toCallerName,toCallerFlat,toCallerSociety,toCallerImage,true);
  }
}
