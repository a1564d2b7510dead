/*
 * Holds one guest record from JSON with name, mobile, vehicle, passcode, pic, start and end times
 * and an invite id, and makes it Parcelable for passing between Android components. Getters cover
 * name, mobile, passcode, the two times and the invite id. Vehicle and pic are only carried
 * through Gson and the parcel.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FrequentGuest implements Parcelable {


    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * This JSON key starts with a capital V, unlike the others. Gson matches keys
     * case-sensitively, so a lowercase "vehicle" key would leave this field null.
     */
    @SerializedName("Vehicle")
    @Expose
    private String vehicle;
    @SerializedName("passcode")
    @Expose
    private String passcode;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("startTime")
    @Expose
    private Long startTime;
    @SerializedName("endTime")
    @Expose
    private Long endTime;
    @SerializedName("inviteId")
    @Expose
    private String inviteId;

    /**
     * Creates a guest that holds only the invite id; all other fields stay null.
     */
    public FrequentGuest(String frequentGuestId) {
        this.inviteId = frequentGuestId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPasscode() {
        return passcode;
    }

    public Long getStartTime() {
        return startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.vehicle);
        dest.writeString(this.passcode);
        dest.writeString(this.pic);
        // The times use writeValue so that null Long values survive the round trip.
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeString(this.inviteId);
    }

    public FrequentGuest() {
    }

    /**
     * Reads the eight fields in the writer's order; any mismatch shifts the later fields.
     */
    public FrequentGuest(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
        this.vehicle = in.readString();
        this.passcode = in.readString();
        this.pic = in.readString();
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.inviteId = in.readString();
    }

    /**
     * Unqualified Creator resolves to Parcelable.Creator because the class implements Parcelable.
     */
    public static final Creator<FrequentGuest> CREATOR = new Creator<FrequentGuest>() {
        @Override
        public FrequentGuest createFromParcel(Parcel source) {
            return new FrequentGuest(source);
        }

        @Override
        public FrequentGuest[] newArray(int size) {
            return new FrequentGuest[size];
        }
    };
}
