/*
 * A Parcelable that pairs a setting type with either a Flat, with an optional occupancy status, or
 * a NonMGFlat, depending on the constructor used. equals and hashCode use only type, so two
 * settings with the same type but different flats are equal. For example, a HashSet keeps only one
 * of them. writeToParcel and the Parcel constructor must use the same field order: type,
 * occupancyStatus, flat, nonMgFlat.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;

import app.text.AppHelpers;

public class FlatSetting implements Parcelable {

    public String type;
    public String occupancyStatus;
    public Flat flat;
    public NonMGFlat nonMgFlat;

    public FlatSetting(String type, Flat flat) {
        this.type = type;
        this.flat = flat;
    }

    public FlatSetting(String type, Flat flat, String occupancyStatus) {
        this.type = type;
        this.flat = flat;
        this.occupancyStatus = occupancyStatus;
    }

    public FlatSetting(String type, NonMGFlat nonMGFlat) {
        this.type = type;
        this.nonMgFlat = nonMGFlat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FlatSetting that = (FlatSetting) o;

        // type must be non-null here. A null type on this side throws, although the other object's
        // type may be null and then simply compares unequal.
        return type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        // Neither flat object is included in this text, only the type and the occupancy status.
        return "FlatSetting{type='" + type + "', occupancyStatus='" + occupancyStatus + "'}";
    }


    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(occupancyStatus);
        // both are always written (null included) so the reading constructor stays aligned
        parcel.writeParcelable(flat, i);
        parcel.writeParcelable(nonMgFlat, i);
    }

    /**
     * The fields are read in the order writeToParcel writes them. The class loaders let
     * readParcelable find the Flat and NonMGFlat creators.
     */
    public FlatSetting(Parcel parcel) {
        type = parcel.readString();
        occupancyStatus = parcel.readString();
        flat = parcel.readParcelable(Flat.class.getClassLoader());
        nonMgFlat = parcel.readParcelable(NonMGFlat.class.getClassLoader());
    }

    public static final Parcelable.Creator<FlatSetting> CREATOR = new Parcelable.Creator<FlatSetting>() {
        @Override
        public FlatSetting createFromParcel(Parcel parcel) {
            return new FlatSetting(parcel);
        }

        @Override
        public FlatSetting[] newArray(int i) {
            return new FlatSetting[i];
        }
    };
}
