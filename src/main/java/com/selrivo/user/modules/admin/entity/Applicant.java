/*
 * Holds one applicant record read from JSON by Gson. Every field is a nullable String filled from
 * the key named in its annotation. It implements Parcelable so an applicant can be passed between
 * Android components. writeToParcel and the Parcel constructor move the same ten strings in the
 * same order, and CREATOR rebuilds instances through that constructor.
 */
package com.selrivo.user.modules.admin.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Applicant implements Parcelable {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("flatid")
    @Expose
    private String flatid;
    @SerializedName("buildingid")
    @Expose
    private String buildingid;
    @SerializedName("uname")
    @Expose
    private String uname;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("utype")
    @Expose
    private String utype;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("bname")
    @Expose
    private String bname;

    /**
     * The JSON key is request_time while the Java field is camel case; the value stays the raw
     * string from the response, with no date parsing.
     */
    @SerializedName("request_time")
    @Expose
    private String requestTime;


    public String getBname() {
        return bname;
    }

    public String getBuildingid() {
        return buildingid;
    }

    public String getEmail() {
        return email;
    }

    public String getFlatid() {
        return flatid;
    }

    public String getFname() {
        return fname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getUname() {
        return uname;
    }

    public String getUserid() {
        return userid;
    }

    public String getUtype() {
        return utype;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public void setBuildingid(String buildingid) {
        this.buildingid = buildingid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlatid(String flatid) {
        this.flatid = flatid;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    /**
     * Gson can use this no-arg constructor; all fields stay null until JSON or the setters fill
     * them.
     */
    public Applicant () {
        //Default
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly; adding
        // a field to one without the other shifts every later value into the wrong field. Null
        // strings are written and read back as null.
        dest.writeString(this.userid);
        dest.writeString(this.flatid);
        dest.writeString(this.buildingid);
        dest.writeString(this.uname);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.utype);
        dest.writeString(this.fname);
        dest.writeString(this.bname);
        dest.writeString(this.requestTime);
    }

    public Applicant(Parcel in) {
        this.userid = in.readString();
        this.flatid = in.readString();
        this.buildingid = in.readString();
        this.uname = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.utype = in.readString();
        this.fname = in.readString();
        this.bname = in.readString();
        this.requestTime = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to turn a Parcel back into an Applicant,
     * for example when reading one from an Intent extra.
     */
    public static final Creator<Applicant> CREATOR = new Creator<Applicant>() {
        @Override
        public Applicant createFromParcel(Parcel source) {
            return new Applicant(source);
        }

        @Override
        public Applicant[] newArray(int size) {
            return new Applicant[size];
        }
    };
}
