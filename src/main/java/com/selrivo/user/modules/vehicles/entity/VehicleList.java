/*
 * Gson-mapped record of one vehicle: type, number, prai, name, notify, status, time, photo string,
 * inside value, RFID tag and secret code, EV value and the reminder_opted_out value. It also holds
 * a local photo File that has no JSON annotation. Two instances are equal when their prai values
 * match. Its Parcel form carries eleven strings in a fixed order, and isEv, isOptedIn and the
 * photo File are not written, so they read back null after a Parcel round trip. MyVehicle parcels
 * its list of these through CREATOR.
 */
package com.selrivo.user.modules.vehicles.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class VehicleList implements Parcelable{
    @SerializedName("vhtype")
    @Expose
    private String vhtype;
    @SerializedName("vhnum")
    @Expose
    private String vhnum;
    @SerializedName("prai")
    @Expose
    private String prai;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("notify")
    @Expose
    private String notify;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("vehiclephoto")
    @Expose
    private String vehiclephoto;
    @SerializedName("vhInside")
    @Expose
    private String vhInside;
    @SerializedName("rfid_tag")
    @Expose
    private String vhrfid;
    @SerializedName("rfid_secret_code")
    @Expose
    private String vhrfidSecret;
    //from API response
    @SerializedName("is_ev")
    @Expose
    private String isEv;
    /**
     * Rebuilds an instance by calling the Parcel constructor. MyVehicle passes this to
     * createTypedArrayList.
     */
    public static final Creator<VehicleList> CREATOR = new Creator<VehicleList>() {
        @Override
        public VehicleList createFromParcel(Parcel source) {
            return new VehicleList(source);
        }

        @Override
        public VehicleList[] newArray(int size) {
            return new VehicleList[size];
        }
    };
    /**
     * Local file for the photo, set only through the ten-argument constructor or the setter.
     * writeToParcel does not write it.
     */
    private File vehiclePhotoFile;
    @SerializedName("reminder_opted_out")
    private String isOptedIn;

    /**
     * Fills ten fields, taking the photo as a File. vehiclephoto, vhInside, isEv and isOptedIn
     * stay null.
     */
    public VehicleList(String vhtype, String vhnum, String prai, String name, String notify, String status, String time, File vehiclePhotoFile, String vhrfid, String vhrfidSecret) {
        this.vhtype = vhtype;
        this.vhnum = vhnum;
        this.prai = prai;
        this.name = name;
        this.notify = notify;
        this.status = status;
        this.time = time;
        this.vehiclePhotoFile = vehiclePhotoFile;
        this.vhrfid = vhrfid;
        this.vhrfidSecret = vhrfidSecret;
    }

    /**
     * Empty instance for Gson or for field-by-field filling with setters.
     */
    public VehicleList(){

    }



    public String getVhtype() {
        return vhtype;
    }

    public void setVhtype(String vhtype) {
        this.vhtype = vhtype;
    }

    public String getVhnum() {
        return vhnum;
    }

    public void setVhnum(String vhnum) {
        this.vhnum = vhnum;
    }

    public String getPrai() {
        return prai;
    }

    public void setPrai(String prai) {
        this.prai = prai;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public File getVehiclePhotoFile() {
        return vehiclePhotoFile;
    }

    public void setVehiclePhotoFile(File vehiclePhotoFile) {
        this.vehiclePhotoFile = vehiclePhotoFile;
    }

    public String getVehiclephoto() {
        return vehiclephoto;
    }

    public void setVehiclephoto(String vehiclephoto) {
        this.vehiclephoto = vehiclephoto;
    }

    public String getVhInside() {
        return vhInside;
    }

    public void setVhInside(String vhInside) {
        this.vhInside = vhInside;
    }

    public String getVhrfid() {
        return vhrfid;
    }

    public void setVhrfid(String vhrfid) {
        this.vhrfid = vhrfid;
    }

    public String getVhrfidSecret() {
        return vhrfidSecret;
    }

    /**
     * Sets the field that getVhrfidSecret returns.
     */
    public void setVhrfSecret(String vhrfidSecret) {
        this.vhrfidSecret = vhrfidSecret;
    }

    public String getIsEv() {
        return isEv;
    }

    public void setIsEv(String isEv) {
        this.isEv = isEv;
    }

    public String getOptedIn() {
        return isOptedIn;
    }

    public void setOptedIn(String isOptedIn) {
        this.isOptedIn = isOptedIn;
    }

    /**
     * Identity rests on prai alone. Two entries with the same prai but a different number or name
     * compare equal, which decides what List.contains, indexOf and remove match. prai must be
     * non-null on this object, or a NullPointerException is thrown here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VehicleList that = (VehicleList) o;

        return prai.equals(that.prai);
    }

    /**
     * Hashes only prai so that it stays consistent with equals, which lets hash-based collections
     * hold one entry per prai.
     */
    @Override
    public int hashCode() {
        return prai.hashCode();
    }

    /**
     * Lists the eleven fields that also go into the Parcel. isEv, isOptedIn and the photo File are
     * left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VehicleList{");
        sb.append("vhtype='").append(vhtype).append('\'');
        sb.append(", vhnum='").append(vhnum).append('\'');
        sb.append(", prai='").append(prai).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", notify='").append(notify).append('\'');
        sb.append(", status='").append(status).append('\'');
        sb.append(", time='").append(time).append('\'');
        sb.append(", vehiclephoto='").append(vehiclephoto).append('\'');
        sb.append(", vhInside='").append(vhInside).append('\'');
        sb.append(", vhRFID='").append(vhrfid).append('\'');
        sb.append(", vhRFIDSecret='").append(vhrfidSecret).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven strings in a fixed order that the Parcel constructor mirrors. Changing one
     * side alone shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vhtype);
        dest.writeString(this.vhnum);
        dest.writeString(this.prai);
        dest.writeString(this.name);
        dest.writeString(this.notify);
        dest.writeString(this.status);
        dest.writeString(this.time);
        dest.writeString(this.vehiclephoto);
        dest.writeString(this.vhInside);
        dest.writeString(this.vhrfid);
        dest.writeString(this.vhrfidSecret);
    }

    /**
     * Reads the eleven strings in the write order. Fields that were never written keep their
     * default null.
     */
    public VehicleList(Parcel in) {
        this.vhtype = in.readString();
        this.vhnum = in.readString();
        this.prai = in.readString();
        this.name = in.readString();
        this.notify = in.readString();
        this.status = in.readString();
        this.time = in.readString();
        this.vehiclephoto = in.readString();
        this.vhInside = in.readString();
        this.vhrfid = in.readString();
        this.vhrfidSecret = in.readString();
    }
}
