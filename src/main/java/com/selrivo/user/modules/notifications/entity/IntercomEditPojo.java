/*
 * Holds three strings (a primary contact, a secondary contact and a source) and lets them be
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IntercomEditPojo implements Parcelable {

  private String primaryContact;
  private String secondaryContact;
  private String source;

  public String getPrimaryContact() {
    return primaryContact;
  }

  public void setPrimaryContact(String primaryContact) {
    this.primaryContact = primaryContact;
  }

  public String getSecondaryContact() {
    return secondaryContact;
  }

  public void setSecondaryContact(String secondaryContact) {
    this.secondaryContact = secondaryContact;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here must match the reads in the Parcel constructor one for one, because a Parcel
    // has no field names. Swapping two lines would silently put each value into the other field.
    dest.writeString(this.primaryContact);
    dest.writeString(this.secondaryContact);
    dest.writeString(this.source);
  }

  public IntercomEditPojo() {
  }

  public IntercomEditPojo(Parcel in) {
    this.primaryContact = in.readString();
    this.secondaryContact = in.readString();
    this.source = in.readString();
  }

  /**
   * Android looks up this public static CREATOR field to rebuild instances, and it hands the
   * Parcel to the constructor above. newArray only allocates an array whose slots are all null.
   */
  public static final Parcelable.Creator<IntercomEditPojo> CREATOR =
      new Parcelable.Creator<IntercomEditPojo>() {
        @Override
        public IntercomEditPojo createFromParcel(Parcel source) {
          return new IntercomEditPojo(source);
        }

        @Override
        public IntercomEditPojo[] newArray(int size) {
          return new IntercomEditPojo[size];
        }
      };
}
