/*
 * Holds the filters for a search by name, mobile or type. Its exposed fields serialize under the
 * same names as the query parameters of ElveDexRestInterface.getDailyHelpProfiles, so dhelpname,
 * dhelpmobile and the rest map one to one. Like DailyHelpSearchRequest it is a Parcelable with a
 * copy constructor, but its Parcel order differs: visitStatus comes before the type id here.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyHelpV2SearchRequest implements Parcelable {

    public static final Parcelable.Creator<DailyHelpV2SearchRequest> CREATOR
            = new Parcelable.Creator<DailyHelpV2SearchRequest>() {
        @Override
        public DailyHelpV2SearchRequest createFromParcel(Parcel source) {
            return new DailyHelpV2SearchRequest(source);
        }

        @Override
        public DailyHelpV2SearchRequest[] newArray(int size) {
            return new DailyHelpV2SearchRequest[size];
        }
    };
    @Expose
    @SerializedName("userid")
    public String userid;
    @Expose
    @SerializedName("flatid")
    public String flatId;
    @Expose
    @SerializedName("dhelpname")
    public String dhelpname;
    @Expose
    @SerializedName("dhelpmobile")
    public String dhelpmobile;
    @Expose
    @SerializedName("passcode")
    public String passcode;
    @Expose
    @SerializedName("visitStatus")
    public String visitStatus;
    /**
     * The Java field is dhelptypeid, but it is serialized as dailyHelpType, the same key
     * DailyHelpSearchRequest uses.
     */
    @Expose
    @SerializedName("dailyHelpType")
    public String dhelptypeid;
    @Expose
    @SerializedName("pageOffset")
    public int pageOffset;

    public String getDhelpmobile() {
        return dhelpmobile;
    }

    public void setDhelpmobile(String dhelpmobile) {
        this.dhelpmobile = dhelpmobile;
    }

    public String getDhelpname() {
        return dhelpname;
    }

    public void setDhelpname(String dhelpname) {
        this.dhelpname = dhelpname;
    }

    public String getDhelptypeid() {
        return dhelptypeid;
    }

    public void setDhelptypeid(String dhelptypeid) {
        this.dhelptypeid = dhelptypeid;
    }

    public String getFlatId() {
        return flatId;
    }

    public void setFlatId(String flatId) {
        this.flatId = flatId;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String tag;
    @Expose
    @SerializedName("openForJobs")
    public Integer openForJobs = null;

    public DailyHelpV2SearchRequest() {
    }
    /**
     * Copies all ten fields, so a caller can change pageOffset or the filters on the copy without
     * touching the original.
     */
    public DailyHelpV2SearchRequest(DailyHelpV2SearchRequest copy) {
        this.userid = copy.userid;
        this.flatId = copy.flatId;
        this.dhelptypeid = copy.dhelptypeid;
        this.visitStatus = copy.visitStatus;
        this.dhelpname = copy.dhelpname;
        this.dhelpmobile = copy.dhelpmobile;
        this.passcode = copy.passcode;
        this.pageOffset = copy.pageOffset;
        this.tag = copy.tag;
        this.openForJobs = copy.openForJobs;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getVisitStatus() {
        return visitStatus;
    }

    public Integer getOpenForJobs() {
        return openForJobs;
    }

    public void setVisitStatus(String visitStatus) {
        this.visitStatus = visitStatus;
    }

    public void setOpenForJobs(Integer openForJobs) {
        this.openForJobs = openForJobs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order userid, flatId, visitStatus, dhelptypeid, dhelpname, dhelpmobile, passcode,
     * pageOffset, openForJobs, tag must be repeated exactly by the Parcel constructor. openForJobs
     * goes through writeValue so that null survives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userid);
        dest.writeString(this.flatId);
        dest.writeString(this.visitStatus);
        dest.writeString(this.dhelptypeid);
        dest.writeString(this.dhelpname);
        dest.writeString(this.dhelpmobile);
        dest.writeString(this.passcode);
        dest.writeInt(this.pageOffset);
        dest.writeValue(this.openForJobs);
        dest.writeString(this.tag);
    }

    /**
     * Mirrors writeToParcel step by step. Swapping two adjacent string reads, say visitStatus and
     * dhelptypeid, would silently exchange those values with no error.
     */
    public DailyHelpV2SearchRequest(Parcel in) {
        this.userid = in.readString();
        this.flatId = in.readString();
        this.visitStatus = in.readString();
        this.dhelptypeid = in.readString();
        this.dhelpname = in.readString();
        this.dhelpmobile = in.readString();
        this.passcode = in.readString();
        this.pageOffset = in.readInt();
        this.openForJobs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tag = in.readString();
    }

}
