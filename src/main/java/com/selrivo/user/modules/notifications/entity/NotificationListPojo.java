/*
 * Gson wrapper for a response whose "notifications" array is parsed into a list of
 * NotificationEntity objects.
 */
package com.selrivo.user.modules.notifications.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListPojo {

  /**
   * The field is filled from the JSON key "notifications" even though the field and its accessors
   * are named localservices. It stays null when the key is absent, rather than becoming an empty
   * list.
   */
  @SerializedName("notifications")
  @Expose
  private List<NotificationEntity> localservices = null;

  /**
   * @return The localservices
   */
  public List<NotificationEntity> getLocalservices() {
    return localservices;
  }

  /**
   * @param localservices The localservices
   */
  public void setLocalservices(List<NotificationEntity> localservices) {
    this.localservices = localservices;
  }

  @Override
  public String toString() {
    return "NotificationListPojo{"
        + ", localservices="
        + localservices
        + '}';
  }
}
