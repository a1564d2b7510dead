/*
 * Holds a company name and a type, and can be passed through an Android Parcel. getName and
 * getCompanyName return the same field, and setName and setCompanyName both set it, so either pair
 * works.
 */
package com.selrivo.user.modules.dorrivan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Company side of BaseVHelpOtherEntity: getDataType returns 1 here and 2 in VHelpOtherCategory.
 * The type field is separate, and it is the value DorriVanDbController compares with 1.
 */
public class VHelpCompany extends BaseVHelpOtherEntity implements Parcelable {
    private String companyName;
    private int type;

    /**
     * Reads fields in the order writeToParcel writes them; the inherited dateSaved is not
     * parceled, so it does not survive a round trip.
     */
    public VHelpCompany(Parcel in) {
        companyName = in.readString();
        type = in.readInt();
    }

    public static final Creator<VHelpCompany> CREATOR = new Creator<VHelpCompany>() {
        @Override
        public VHelpCompany createFromParcel(Parcel in) {
            return new VHelpCompany(in);
        }

        @Override
        public VHelpCompany[] newArray(int size) {
            return new VHelpCompany[size];
        }
    };

    public VHelpCompany() {
    }

    @Override
    public int getDataType() {
        return 1;
    }

    public String getCompanyName() {
        return companyName;
    }

    @Override
    public String getName() {
        return companyName;
    }

    public int getType() {
        return type;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void setName(String companyName) {
        this.companyName = companyName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The inherited dateSaved is shown too, although it is not written to the parcel.
        return "VHelpCompany{" +
                "companyName='" + companyName + '\'' +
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
        dest.writeString(companyName);
        dest.writeInt(type);
    }
}
