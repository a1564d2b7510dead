/*
 * Models one notification as received in JSON. Gson maps each key named in @SerializedName onto a
 * String field and turns the nested additionalData object into a NotificationPayload. The class is
 * Parcelable so a notification can be written into a Parcel: writeToParcel emits the ten strings
 * and then the payload, and the Parcel constructor, called through CREATOR, reads them back in
 * exactly that order. NotificationListPojo holds a list of these entities.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationEntity implements Parcelable {

  @SerializedName("notificationId")
  @Expose
  private String notificationId;
  @SerializedName("notificnd")
  @Expose
  private String notificnd;
  @SerializedName("message")
  @Expose
  private String message;
  @SerializedName("title")
  @Expose
  private String title;
  @SerializedName("nimage")
  @Expose
  private String nimage;
  @SerializedName("ntime")
  @Expose
  private String ntime;
  @SerializedName("nbflat")
  @Expose
  private String nbflat;
  @SerializedName("isread")
  @Expose
  private String isread;
  /**
   * The JSON key click_action_v2 is stored as clickAction. NotificationPayload reads its own
   * click_action_v2 and flat_id fields from the nested object, and this class does not keep those
   * copies in step with its own.
   */
  @SerializedName("click_action_v2")
  @Expose
  private String clickAction;
  @SerializedName("flat_id")
  @Expose
  private String flatId;

  /**
   * Gson parses the nested additionalData JSON object into a NotificationPayload. The field stays
   * null when the key is absent.
   */
  @SerializedName("additionalData")
  @Expose
  private NotificationPayload additionalData;

  /**
   * Gson uses this no-arg constructor when it builds an entity from JSON. Code can also use it to
   * create an empty entity and fill it through the setters.
   */
  public NotificationEntity() {
  }

  /**
   * @return The notificationId
   */
  public String getNotificationId() {
    return notificationId;
  }

  /**
   * @param notificationId The notificationId
   */
  public void setNotificationId(String notificationId) {
    this.notificationId = notificationId;
  }

  /**
   * @return The notificnd
   */
  public String getNotificnd() {
    return notificnd;
  }

  /**
   * @param notificnd The notificnd
   */
  public void setNotificnd(String notificnd) {
    this.notificnd = notificnd;
  }

  /**
   * @return The message
   */
  public String getMessage() {
    return message;
  }

  /**
   * @param message The message
   */
  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * @return The title
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title The title
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * @return The nimage
   */
  public String getNimage() {
    return nimage;
  }

  /**
   * @param nimage The nimage
   */
  public void setNimage(String nimage) {
    this.nimage = nimage;
  }

  /**
   * @return The ntime
   */
  public String getNtime() {
    return ntime;
  }

  /**
   * @param ntime The ntime
   */
  public void setNtime(String ntime) {
    this.ntime = ntime;
  }

  /**
   * @return The nbflat
   */
  public String getNbflat() {
    return nbflat;
  }

  /**
   * @param nbflat The nbflat
   */
  public void setNbflat(String nbflat) {
    this.nbflat = nbflat;
  }

  /**
   * @return The isread
   */
  public String getIsread() {
    return isread;
  }

  /**
   * @param isread The isread
   */
  public void setIsread(String isread) {
    this.isread = isread;
  }

  public NotificationPayload getAdditionalData() {
    return additionalData;
  }

  public void setAdditionalData(NotificationPayload additionalData) {
    this.additionalData = additionalData;
  }

  public String getClickAction() {
    return clickAction;
  }

  public void setClickAction(String clickAction) {
    this.clickAction = clickAction;
  }

  public String getFlatId() {
    return flatId;
  }

  public void setFlatId(String flatId) {
    this.flatId = flatId;
  }

  /**
   * Prints each string in quotes, so a null field shows as 'null'. The payload is appended through
   * its own toString, and a null payload prints as null.
   */
  @Override
  public String toString() {
    return "NotificationEntity{"
        + "notificationId='"
        + notificationId
        + '\''
        + ", notificnd='"
        + notificnd
        + '\''
        + ", message='"
        + message
        + '\''
        + ", title='"
        + title
        + '\''
        + ", nimage='"
        + nimage
        + '\''
        + ", ntime='"
        + ntime
        + '\''
        + ", nbflat='"
        + nbflat
        + '\''
        + ", isread='"
        + isread
        + '\''
        + ", clickAction='"
        + clickAction
        + '\''
        + ", flatId='"
        + flatId
        + '\''
        + ", additionalData="
        + additionalData
        + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The read order in the Parcel constructor must stay the same as this write order; adding a
    // field means adding both a write here and a read there at the same position.
    dest.writeString(this.notificationId);
    dest.writeString(this.notificnd);
    dest.writeString(this.message);
    dest.writeString(this.title);
    dest.writeString(this.nimage);
    dest.writeString(this.ntime);
    dest.writeString(this.nbflat);
    dest.writeString(this.isread);
    dest.writeString(this.clickAction);
    dest.writeString(this.flatId);
    // writeParcelable records the payload's class name ahead of its contents, so the reading side
    // can find its CREATOR. A null payload is written in a way that makes readParcelable return
    // null.
    dest.writeParcelable(this.additionalData, flags);
  }

  public NotificationEntity(Parcel in) {
    this.notificationId = in.readString();
    this.notificnd = in.readString();
    this.message = in.readString();
    this.title = in.readString();
    this.nimage = in.readString();
    this.ntime = in.readString();
    this.nbflat = in.readString();
    this.isread = in.readString();
    this.clickAction = in.readString();
    this.flatId = in.readString();
    // The class loader lets readParcelable resolve the class name that writeParcelable stored,
    // which it needs in order to find NotificationPayload's CREATOR.
    this.additionalData = in.readParcelable(NotificationPayload.class.getClassLoader());
  }

  /**
   * Android looks up this public static CREATOR field to rebuild entities. It delegates to the
   * Parcel constructor, and newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<NotificationEntity> CREATOR =
      new Parcelable.Creator<NotificationEntity>() {
        @Override
        public NotificationEntity createFromParcel(Parcel source) {
          return new NotificationEntity(source);
        }

        @Override
        public NotificationEntity[] newArray(int size) {
          return new NotificationEntity[size];
        }
      };
}
