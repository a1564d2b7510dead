/*
 * Plain Parcelable value holder with no JSON annotations: current cab and bike counts, their
 * maximums, three visibility flags, and the strings prai, tag, vehicleType and is_ev. It is filled
 * by setters and passed on only as a Parcel. writeToParcel and the Parcel constructor use one
 * matching order that differs from the declaration order: showBikes comes before showCabs, and
 * maxBikeCount before maxCarCount.
 */
package com.selrivo.user.modules.vehicles.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleCount implements Parcelable{
    private int countCabs;
    private int countBikes;
    private int maxCarCount;
    private int maxBikeCount;
    private boolean showCabs;
    private boolean showBikes;
    private boolean showRFID;
    private String prai;
    private String tag;
    private String vehicleType;
    private String is_ev;

    /**
     * Android uses this to rebuild instances from a Parcel, and createFromParcel calls the Parcel
     * constructor.
     */
    public static final Creator<VehicleCount> CREATOR = new Creator<VehicleCount>() {
        @Override
        public VehicleCount createFromParcel(Parcel source) {
            return new VehicleCount(source);
        }

        @Override
        public VehicleCount[] newArray(int size) {
            return new VehicleCount[size];
        }
    };

    public VehicleCount(){

    }

    /**
     * Returns the same static CREATOR instance, not a new one.
     */
    public static Parcelable.Creator<VehicleCount> getCREATOR() {
        return CREATOR;
    }

    public int getCountCabs() {
        return countCabs;
    }

    public void setCountCabs(int countCabs) {
        this.countCabs = countCabs;
    }

    public int getCountBikes() {
        return countBikes;
    }

    public void setCountBikes(int countBikes) {
        this.countBikes = countBikes;
    }

    public int getMaxBikeCount() {
        return maxBikeCount;
    }

    public void setMaxBikeCount(int maxBikeCount) {
        this.maxBikeCount = maxBikeCount;
    }

    public int getMaxCarCount() {
        return maxCarCount;
    }

    public void setMaxCarCount(int maxCarCount) {
        this.maxCarCount = maxCarCount;
    }

    public boolean isShowCabs() {
        return showCabs;
    }

    public void setShowCabs(boolean showCabs) {
        this.showCabs = showCabs;
    }

    public boolean isShowBikes() {
        return showBikes;
    }

    public void setShowBikes(boolean showBikes) {
        this.showBikes = showBikes;
    }

    public boolean isShowRFID() {
        return showRFID;
    }

    public void setShowRFID(boolean showRFID) {
        this.showRFID = showRFID;
    }

    public String getPrai() {
        return prai;
    }

    public void setPrai(String prai) {
        this.prai = prai;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getIs_ev() {
        return is_ev;
    }

    public void setIs_ev(String is_ev) {
        this.is_ev = is_ev;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are stored as one byte each, 1 for true and 0 for false. Every field is written
     * here, so all of it survives a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countCabs);
        dest.writeInt(this.countBikes);
        // showBikes is written before showCabs. The constructor reads in that same order, so
        // reordering one side alone would swap the two flags.
        dest.writeByte(this.showBikes ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCabs ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showRFID ? (byte) 1 : (byte) 0);
        dest.writeString(this.prai);
        dest.writeString(this.tag);
        // The maximums come after the strings, bike first and then car, as the constructor reads
        // them.
        dest.writeInt(this.maxBikeCount);
        dest.writeInt(this.maxCarCount);
        dest.writeString(this.vehicleType);
        dest.writeString(this.is_ev);
    }

    /**
     * Reads each value in the order writeToParcel wrote it, because a Parcel holds unnamed values
     * in sequence.
     */
    public VehicleCount(Parcel in) {
        this.countCabs = in.readInt();
        this.countBikes = in.readInt();
        // Any nonzero byte becomes true, so only the 0 written for false reads back as false.
        this.showBikes = in.readByte() != 0;
        this.showCabs = in.readByte() != 0;
        this.showRFID = in.readByte() != 0;
        this.prai = in.readString();
        this.tag = in.readString();
        this.maxBikeCount = in.readInt();
        this.maxCarCount = in.readInt();
        this.vehicleType = in.readString();
        this.is_ev = in.readString();
    }
}
