/*
 * Holds an other-category name and a type, and can be passed through an Android Parcel. getName
 * and getOtherCategoryName return the same field, and setName and setOtherCategoryName both set
 * it. DorriVanDbController reads the name through either getter.
 */
package com.selrivo.user.modules.dorrivan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Other-category side of BaseVHelpOtherEntity: getDataType returns 2 here and 1 in VHelpCompany.
 * The type field is separate, and it is the value compared with 1 in DorriVanDbController.
 */
public class VHelpOtherCategory extends BaseVHelpOtherEntity implements Parcelable {
    private String otherCategoryName;
    private int type;

    /**
     * Reads name and then type, the same order writeToParcel uses; the inherited dateSaved is not
     * parceled and comes back unset.
     */
    public VHelpOtherCategory(Parcel in) {
        otherCategoryName = in.readString();
        type = in.readInt();
    }

    public static final Creator<VHelpOtherCategory> CREATOR = new Creator<VHelpOtherCategory>() {
        @Override
        public VHelpOtherCategory createFromParcel(Parcel in) {
            return new VHelpOtherCategory(in);
        }

        @Override
        public VHelpOtherCategory[] newArray(int size) {
            return new VHelpOtherCategory[size];
        }
    };

    public VHelpOtherCategory() {
    }

    @Override
    public int getDataType() {
        return 2;
    }

    @Override
    public String getName() {
        return otherCategoryName;
    }

    public String getOtherCategoryName() {
        return otherCategoryName;
    }

    public int getType() {
        return type;
    }

    @Override
    public void setName(String name) {
        this.otherCategoryName = name;
    }

    public void setOtherCategoryName(String otherCategoryName) {
        this.otherCategoryName = otherCategoryName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The inherited dateSaved is included for logging even though it is not parceled.
        return "VHelpOtherCategory{" +
                "otherCategoryName='" + otherCategoryName + '\'' +
                ", type=" + type +
                ", dateSaved=" + dateSaved +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: name first, then type.
        dest.writeString(otherCategoryName);
        dest.writeInt(type);
    }
}
