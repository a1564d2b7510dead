/*
 * Holds the filters of a daily-help list search. The serialized names of its exposed fields equal
 * the query names of ElveDexRestInterface.getDailyHelpList, plus openForJobs. It can pass between
 * Android components as a Parcelable. The copy constructor lets a caller change a copy, such as
 * its pageOffset, without touching the original.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyHelpSearchRequest implements Parcelable {

    public static final Parcelable.Creator<DailyHelpSearchRequest> CREATOR
            = new Parcelable.Creator<DailyHelpSearchRequest>() {
        @Override
        public DailyHelpSearchRequest createFromParcel(Parcel source) {
            return new DailyHelpSearchRequest(source);
        }

        @Override
        public DailyHelpSearchRequest[] newArray(int size) {
            return new DailyHelpSearchRequest[size];
        }
    };
    @Expose
    @SerializedName("userid")
    public String userid;
    @Expose
    @SerializedName("flatid")
    public String flatId;
    @Expose
    @SerializedName("freeslots")
    public String freeslots;
    @Expose
    @SerializedName("visitStatus")
    public String visitStatus;
    @Expose
    @SerializedName("dailyHelpType")
    public String dailyHelpType;
    @Expose
    @SerializedName("dailyHelpKey")
    public String dailyHelpKey;
    @Expose
    @SerializedName("mobile")
    public String mobile;
    @Expose
    @SerializedName("passcode")
    public String passcode;
    /**
     * An int, so it is 0 when unset and is always present when serialized.
     */
    @Expose
    @SerializedName("pageOffset")
    public int pageOffset;

    public String tag;

    /**
     * Boxed so it can be null: Gson skips null fields by default, and the Parcel code keeps null
     * through writeValue and readValue.
     */
    @Expose
    @SerializedName("openForJobs")
    public Integer openForJobs = null;

    public DailyHelpSearchRequest() {
    }

    /**
     * Copies every field one by one. The strings are immutable, so sharing them is harmless, and
     * later setters on either object leave the other unchanged.
     */
    public DailyHelpSearchRequest(DailyHelpSearchRequest copy) {
        this.userid = copy.userid;
        this.flatId = copy.flatId;
        this.freeslots = copy.freeslots;
        this.visitStatus = copy.visitStatus;
        this.dailyHelpType = copy.dailyHelpType;
        this.dailyHelpKey = copy.dailyHelpKey;
        this.mobile = copy.mobile;
        this.passcode = copy.passcode;
        this.pageOffset = copy.pageOffset;
        this.tag = copy.tag;
        this.openForJobs = copy.openForJobs;
    }

    public String getDailyHelpKey() {
        return dailyHelpKey;
    }

    public void setDailyHelpKey(String dailyHelpKey) {
        this.dailyHelpKey = dailyHelpKey;
    }

    public String getDailyHelpType() {
        return dailyHelpType;
    }

    public void setDailyHelpType(String dailyHelpType) {
        this.dailyHelpType = dailyHelpType;
    }

    public String getFlatId() {
        return flatId;
    }

    public void setFlatId(String flatId) {
        this.flatId = flatId;
    }

    public String getFreeslots() {
        return freeslots;
    }

    public void setFreeslots(String freeslots) {
        this.freeslots = freeslots;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
     * The field order here must match the Parcel constructor exactly. openForJobs uses writeValue
     * rather than writeInt because it may be null, and writeValue records a type marker so null
     * comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userid);
        dest.writeString(this.flatId);
        dest.writeString(this.freeslots);
        dest.writeString(this.visitStatus);
        dest.writeString(this.dailyHelpType);
        dest.writeString(this.dailyHelpKey);
        dest.writeString(this.mobile);
        dest.writeString(this.passcode);
        dest.writeInt(this.pageOffset);
        dest.writeValue(this.openForJobs);
        dest.writeString(this.tag);
    }

    /**
     * readValue returns Object, hence the cast to Integer, and a written null comes back as null.
     * Reading in any order other than writeToParcel's mixes up fields; for example, userid would
     * receive flatId's string.
     */
    public DailyHelpSearchRequest(Parcel in) {
        this.userid = in.readString();
        this.flatId = in.readString();
        this.freeslots = in.readString();
        this.visitStatus = in.readString();
        this.dailyHelpType = in.readString();
        this.dailyHelpKey = in.readString();
        this.mobile = in.readString();
        this.passcode = in.readString();
        this.pageOffset = in.readInt();
        this.openForJobs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tag = in.readString();
    }
}
