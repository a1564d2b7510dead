/*
 * ObjectBox entity for a society building, filled from JSON through Gson and passed between
 * Android components as a Parcelable. Gson reads only the @Expose fields buildingid and
 * buildingname, while societyId and the ObjectBox id are set locally. Equality and hashing use
 * buildingId alone. The Parcel constructor reads the four fields in exactly the order
 * writeToParcel writes them.
 */
package com.selrivo.user.modules.apartment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Buildings implements Parcelable {

    /**
     * ObjectBox id; 0 marks an unsaved object, and BuildingsCursor.put writes the assigned id back
     * through setId.
     */
    @Id
    private long id;
    @Expose
    @SerializedName("buildingid")
    public String buildingId;
    @Expose
    @SerializedName("buildingname")
    public String buildingName;

    public String societyId;

    public Buildings() {
    }

    public Buildings(Parcel in) {
        id = in.readLong();
        buildingId = in.readString();
        buildingName = in.readString();
        societyId = in.readString();
    }


    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSocietyId() {
        return societyId;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    /**
     * Hashes only buildingId, matching equals, so two rows with the same building id but different
     * ObjectBox ids or names count as one entry in a HashSet.
     */
    @Override
    public int hashCode() {
        return buildingId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Buildings building = (Buildings) obj;
        return buildingId.equals(building.buildingId);
    }

    @Override
    public String toString() {
        return "Buildings{" +
                "id=" + id +
                ", buildingId='" + buildingId + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", societyId='" + societyId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, buildingId, buildingName, societyId. Changing it here without changing the
     * Parcel constructor mixes up the fields on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(buildingId);
        dest.writeString(buildingName);
        dest.writeString(societyId);
    }

    public static final Creator<Buildings> CREATOR = new Creator<Buildings>() {
        @Override
        public Buildings createFromParcel(Parcel in) {
            return new Buildings(in);
        }

        @Override
        public Buildings[] newArray(int size) {
            return new Buildings[size];
        }
    };
}
