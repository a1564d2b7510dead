/*
 * Holds one parcel's details as decoded from the server's JSON by Gson, and moves them between
 * Android components as a Parcelable. Gson creates the object through the no-argument constructor
 * and fills the private fields by each @SerializedName key. writeToParcel and the Parcel
 * constructor copy the same nineteen fields in one fixed order. Every value except the picture
 * list stays a raw string, so no parsing or checking happens here.
 */
package com.selrivo.user.modules.myparcels.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParcelDetail implements Parcelable {

    @Expose
    @SerializedName("company_logo")
    private String companyLogo;

    @Expose
    @SerializedName("gatename")
    private String gateName;

    @Expose
    @SerializedName("h_uname")
    private String hUname;

    @Expose
    @SerializedName("approveby")
    private String approveBy;



    @Expose
    @SerializedName("remark")
    private String remark;

    @Expose
    @SerializedName("c_time")
    private String cTime;

    @Expose
    @SerializedName("usertypename")
    private String userTypeName;

    @Expose
    @SerializedName("h_time")
    private String hTime;

    @Expose
    @SerializedName("visitorname")
    private String visitorName;

    @Expose
    @SerializedName("visitormobile")
    private String visitorMobile;

    @Expose
    @SerializedName("vcompany")
    private String vCompany;

    @Expose
    @SerializedName("visitorphoto")
    private String visitorPhoto;

    @Expose
    @SerializedName("passcode")
    private String passCode;

    /**
     * This field is filled from the JSON key "status", not from a key that matches the field's
     * name.
     */
    @Expose
    @SerializedName("status")
    private String deleteStatus;

    @Expose
    @SerializedName("statement")
    private String statement;

    @Expose
    @SerializedName("c_guard")
    private String cGuard;

    @Expose
    @SerializedName("h_guard")
    private String hGuard;

    /**
     * Stored as a string; Gson also reads a JSON number for this key into the string, so callers
     * must parse it themselves if they need a count.
     */
    @Expose
    @SerializedName("parcelcount")
    private String parcelCount;

    /**
     * Stays null when the JSON has no such key; writeStringList and createStringArrayList carry
     * that null through parceling.
     */
    @Expose
    @SerializedName("parcelpics")
    private ArrayList<String> parcelPics;

    /**
     * Gson calls this constructor to create an instance, then sets the fields by reflection.
     */
    public ParcelDetail() {
    }

    public String getApproveBy() {
        return approveBy;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public String getGateName() {
        return gateName;
    }

    public String getParcelCount() {
        return parcelCount;
    }

    public ArrayList getParcelPics() {
        return parcelPics;
    }

    public String getPassCode() {
        return passCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatement() {
        return statement;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getVisitorMobile() {
        return visitorMobile;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorPhoto() {
        return visitorPhoto;
    }

    public String getcGuard() {
        return cGuard;
    }

    public String getcTime() {
        return cTime;
    }

    public String gethGuard() {
        return hGuard;
    }

    public String gethTime() {
        return hTime;
    }

    public String gethUname() {
        return hUname;
    }

    public String getvCompany() {
        return vCompany;
    }

    public void setApproveBy(String approveBy) {
        this.approveBy = approveBy;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public void setParcelCount(String parcelCount) {
        this.parcelCount = parcelCount;
    }

    public void setParcelPics(ArrayList<String> parcelPics) {
        this.parcelPics = parcelPics;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setVisitorMobile(String visitorMobile) {
        this.visitorMobile = visitorMobile;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public void setVisitorPhoto(String visitorPhoto) {
        this.visitorPhoto = visitorPhoto;
    }

    public void setcGuard(String cGuard) {
        this.cGuard = cGuard;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public void sethGuard(String hGuard) {
        this.hGuard = hGuard;
    }

    public void sethTime(String hTime) {
        this.hTime = hTime;
    }

    public void sethUname(String hUname) {
        this.hUname = hUname;
    }

    public void setvCompany(String vCompany) {
        this.vCompany = vCompany;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gateName);
        dest.writeString(hUname);
        dest.writeString(cTime);
        dest.writeString(hTime);
        dest.writeString(visitorName);
        dest.writeString(visitorMobile);
        dest.writeString(vCompany);
        dest.writeString(passCode);
        dest.writeString(deleteStatus);
        dest.writeString(statement);
        dest.writeString(cGuard);
        dest.writeString(hGuard);
        dest.writeString(approveBy);
        dest.writeString(remark);
        dest.writeString(userTypeName);
        // writeStringList writes the list's length first, or -1 for a null list, so that
        // createStringArrayList can rebuild the list or return null.
        dest.writeStringList(parcelPics);
        dest.writeString(companyLogo);
        dest.writeString(visitorPhoto);
        dest.writeString(parcelCount);
    }
    /**
     * Reads the fields back in the order writeToParcel wrote them; for example, the first string
     * read becomes gateName because gateName was written first.
     */
    public ParcelDetail(Parcel in) {
        gateName=in.readString();
        hUname=in.readString();
        cTime=in.readString();
        hTime=in.readString();
        visitorName =in.readString();
        visitorMobile=in.readString();
        vCompany=in.readString();
        passCode=in.readString();
        deleteStatus=in.readString();
        statement=in.readString();
        cGuard=in.readString();
        hGuard=in.readString();
        approveBy=in.readString();
        remark=in.readString();
        userTypeName=in.readString();
        parcelPics=in.createStringArrayList();
        companyLogo=in.readString();
        visitorPhoto=in.readString();
        parcelCount=in.readString();

    }

    /**
     * Android needs this static CREATOR field to rebuild instances from a Parcel. createFromParcel
     * hands the work to the Parcel constructor, and newArray makes typed arrays for unmarshalling
     * arrays of this class.
     */
    public static final Parcelable.Creator<ParcelDetail> CREATOR = new Parcelable.Creator<ParcelDetail>() {
        public ParcelDetail createFromParcel(Parcel in) {
            return new ParcelDetail(in);
        }

        public ParcelDetail[] newArray(int size) {
            return new ParcelDetail[size];
        }
    };

}
