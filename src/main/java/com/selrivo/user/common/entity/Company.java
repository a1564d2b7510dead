/*
 * Carries one company's id, name, group and logo string, read from JSON through Gson annotations
 * and passed between Android components as a Parcelable. Besides the four JSON fields it holds two
 * local flags, recent-search and selected, that go into the parcel but carry no @Expose or
 * @SerializedName. Parcel reading and writing form a pair whose field order must agree.
 */
package com.selrivo.user.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company implements Parcelable {
    @Expose
    @SerializedName("id")
    public
    String companyId;
    @Expose
    @SerializedName("dpname")
    public
    String companyName;
    @Expose
    @SerializedName("dpgroup")
    public
    String dpGroup;
    @Expose
    @SerializedName("dplogo")
    public
    String dplogo;

    public boolean isRecentSearchItem;
    private boolean selected;


    /**
     * Leaves isRecentSearchItem false; only setRecentSearchItem or the Parcel constructor sets it.
     */
    public Company(String companyId, String companyName, String dpGroup, String dplogo, boolean selected) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.dpGroup = dpGroup;
        this.dplogo = dplogo;
        this.selected = selected;

    }


    /**
     * Reads four strings then two bytes, the exact order writeToParcel writes; changing either
     * side alone mixes the fields up.
     */
    public Company(Parcel in) {
        companyId = in.readString();
        companyName = in.readString();
        dpGroup = in.readString();
        dplogo = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        isRecentSearchItem = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild Company objects and arrays from a
     * Parcel.
     */
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDpGroup() {
        return dpGroup;
    }

    public String getDplogo() {
        return dplogo;
    }


    public boolean isRecentSearchItem() {
        return isRecentSearchItem;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDpGroup(String dpGroup) {
        this.dpGroup = dpGroup;
    }

    public void setDplogo(String dplogo) {
        this.dplogo = dplogo;
    }

    public void setRecentSearchItem(boolean recentSearchItem) {
        isRecentSearchItem = recentSearchItem;

    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(dpGroup);
        dest.writeString(dplogo);
        dest.writeByte((byte) (isRecentSearchItem ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
