/*
 * Bundles three lists, of visiting-help categories, companies and other categories, so they can
 * pass between Android components as one Parcelable. writeToParcel writes the lists in a fixed
 * order. The Parcel constructor reads them back in that same order, each through its element
 * type's CREATOR, so the two methods must change together. Getters and setters hand the lists over
 * by reference, with no copying or null checks.
 */
package com.selrivo.user.modules.dorrivan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VisitingHelpData  implements Parcelable {

    private ArrayList<VisitingHelpCategory> vhCategories;
    private ArrayList<VHelpCompany> vhCompanies;
    private ArrayList<VHelpOtherCategory> vhOtherCategories;

    public VisitingHelpData(ArrayList<VisitingHelpCategory> vhCategories, ArrayList<VHelpCompany> vhCompanies, ArrayList<VHelpOtherCategory> vhOtherCategories) {
        this.vhCategories = vhCategories;
        this.vhCompanies = vhCompanies;
        this.vhOtherCategories = vhOtherCategories;
    }

    public ArrayList<VisitingHelpCategory> getVhCategories() {
        return vhCategories;
    }

    public ArrayList<VHelpCompany> getVhCompanies() {
        return vhCompanies;
    }

    public ArrayList<VHelpOtherCategory> getVhOtherCategories() {
        return vhOtherCategories;
    }

    public void setVhCategories(ArrayList<VisitingHelpCategory> vhCategories) {
        this.vhCategories = vhCategories;
    }

    public void setVhCompanies(ArrayList<VHelpCompany> vhCompanies) {
        this.vhCompanies = vhCompanies;
    }

    public void setVhOtherCategories(ArrayList<VHelpOtherCategory> vhOtherCategories) {
        this.vhOtherCategories = vhOtherCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor. A null list is written as a marker and
        // read back as null, so a missing list survives the round trip.
        dest.writeTypedList(vhCategories);
        dest.writeTypedList(vhCompanies);
        dest.writeTypedList(vhOtherCategories);
    }

    /**
     * Android looks up this field to rebuild the object; it delegates to the Parcel constructor
     * below.
     */
    public static final Creator<VisitingHelpData> CREATOR = new Creator<VisitingHelpData>() {
        @Override
        public VisitingHelpData createFromParcel(Parcel source) {
            return new VisitingHelpData(source);
        }

        @Override
        public VisitingHelpData[] newArray(int size) {
            return new VisitingHelpData[size];
        }
    };

    /**
     * Leaves all three lists null until the setters are called.
     */
    public VisitingHelpData() {
        super();
    }

    public VisitingHelpData(Parcel parcel) {
        // Reads in the same order as writeToParcel. Swapping two lines would decode one list's
        // bytes with another type's CREATOR.
        vhCategories = parcel.createTypedArrayList(VisitingHelpCategory.CREATOR);
        vhCompanies = parcel.createTypedArrayList(VHelpCompany.CREATOR);
        vhOtherCategories = parcel.createTypedArrayList(VHelpOtherCategory.CREATOR);
    }
}
