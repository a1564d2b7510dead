/*
 * Parcelable record of one dashboard tab: a title, an enabled flag held as a string, a tab number
 * and a type. Parcels write and read the fields in one fixed order, and identity rests on title
 * and tabType alone.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DTabs implements Parcelable {

  public String title;
  public String enabled;
  public int tabNo = 0;
  public String tabType;

  public DTabs(String title, String isEnabled, int tabNo, String tabType) {
    this.title = title;
    this.enabled = isEnabled;
    this.tabNo = tabNo;
    this.tabType = tabType;
  }

  /**
   * Two tabs are equal when title and tabType match, even if enabled or tabNo differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    DTabs dTabs = (DTabs) o;
    return title.equals(dTabs.title) &&
        tabType.equals(dTabs.tabType);
  }

  /**
   * Hashes the same two fields that equals compares, so equal tabs give equal hash codes in sets
   * and maps.
   */
  @Override
  public int hashCode() {
    return Objects.hash(title, tabType);
  }

  @Override
  public String toString() {
    return "DTabs{" +
        "title='" + title + '\'' +
        ", isEnabled='" + enabled + '\'' +
        ", tabNo=" + tabNo +
        ", tabType='" + tabType + '\'' +
        '}';
  }

  public static final Creator<DTabs> CREATOR = new Creator<DTabs>() {
    @Override
    public DTabs createFromParcel(Parcel parcel) {
      return new DTabs(parcel);
    }

    @Override
    public DTabs[] newArray(int size) {
      return new DTabs[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The field order here must match the DTabs(Parcel) constructor, because a parcel is read back
   * by position and not by name.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(title);
    parcel.writeString(enabled);
    parcel.writeInt(tabNo);
    parcel.writeString(tabType);
  }

  public DTabs() {}

  public DTabs(Parcel parcel) {
    title = parcel.readString();
    enabled = parcel.readString();
    tabNo = parcel.readInt();
    tabType = parcel.readString();
  }
}
