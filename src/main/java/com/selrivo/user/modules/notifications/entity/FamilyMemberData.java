/*
 * Pairs a FamilyMember with a flag named isAddTenant so both can travel together as one
 * Parcelable, written and read in the same order.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyMemberData implements Parcelable {

    private FamilyMember familyMember;
    private boolean isAddTenant;

    public FamilyMemberData(FamilyMember member, boolean isAddTenant) {
        this.familyMember = member;
        this.isAddTenant = isAddTenant;
    }

    public FamilyMember getFamilyMember() {
        return familyMember;
    }

    public boolean isAddTenant() {
        return isAddTenant;
    }

    public void setAddTenant(boolean addTenant) {
        isAddTenant = addTenant;
    }

    public void setFamilyMember(FamilyMember familyMember) {
        this.familyMember = familyMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The member is written with its class name so readParcelable can find its CREATOR. A null
        // member is written as null and read back as null.
        dest.writeParcelable(familyMember, flags);
        // The flag goes out as one byte, 1 for true and 0 for false, and the constructor reads any
        // nonzero byte as true.
        dest.writeByte(isAddTenant ? (byte) 1 : (byte) 0);
    }

    public FamilyMemberData() {
    }

    public FamilyMemberData(Parcel in) {
        // Uses FamilyMember's class loader so the member's class can be resolved when unparceling.
        // This read must stay before readByte to match writeToParcel.
        this.familyMember = in.readParcelable(FamilyMember.class.getClassLoader());
        this.isAddTenant = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FamilyMemberData> CREATOR = new Parcelable.Creator<FamilyMemberData>() {
        @Override
        public FamilyMemberData createFromParcel(Parcel source) {
            return new FamilyMemberData(source);
        }

        @Override
        public FamilyMemberData[] newArray(int size) {
            return new FamilyMemberData[size];
        }
    };
}
