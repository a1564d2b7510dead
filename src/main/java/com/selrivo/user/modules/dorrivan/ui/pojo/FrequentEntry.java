/*
 * Carries one visitor entry record as parsed from JSON: visitor details, start and end times, a
 * from/to window, a list of valid day strings and a preapproved time, with getters for most of
 * these fields. It is Parcelable, so writeToParcel and the Parcel constructor must list the fields
 * in the same order. An instance can also be built that holds only the gate message id, leaving
 * every other field null.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrequentEntry implements Parcelable {


    /**
     * Times are boxed Long, so a key missing from the JSON leaves null rather than 0.
     */
    @SerializedName("startTime")
    @Expose
    private Long startTime;
    @SerializedName("endTime")
    @Expose
    private Long endTime;
    @SerializedName("userTypeId")
    @Expose
    private String userTypeId;
    @SerializedName("gateMessageId")
    @Expose
    private String gateMessageId;
    @SerializedName("visitorName")
    @Expose
    private String visitorName;
    @SerializedName("visitorMobile")
    @Expose
    private String visitorMobile;
    @SerializedName("visitorAddress")
    @Expose
    private String visitorAddress;
    @SerializedName("visitorVehicle")
    @Expose
    private String visitorVehicle;
    /**
     * Kept as the raw JSON string, with no boolean conversion.
     */
    @SerializedName("isDeliveryDelegated")
    @Expose
    private String isDeliveryDelegated;
    @SerializedName("customVisitorCategoryName")
    @Expose
    private String customVisitorCategoryName;
    /**
     * Boxed Integer, so an absent value is null and can be told apart from 0.
     */
    @SerializedName("isMulti")
    @Expose
    private Integer isMulti;
    @SerializedName("fromTime")
    @Expose
    private Long fromTime;
    @SerializedName("toTime")
    @Expose
    private Long toTime;
    /**
     * Stays null when the JSON has no such key, so callers of getValidDays must handle null as
     * well as an empty list.
     */
    @SerializedName("validDays")
    @Expose
    private List<String> validDays = null;
    /**
     * This is the only key here with an underscore; every other key in the class is camelCase.
     */
    @SerializedName("preapproved_time")
    @Expose
    private Integer preapprovedTime;

    /**
     * Sets only the gate message id; every other field stays null.
     */
    public FrequentEntry(String cmId) {

        this.gateMessageId = cmId;
    }

    public String getCustomVisitorCategoryName() {
        return customVisitorCategoryName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getFromTime() {
        return fromTime;
    }

    public String getGateMessageId() {
        return gateMessageId;
    }

    public String getIsDeliveryDelegated() {
        return isDeliveryDelegated;
    }

    public Integer getIsMulti() {
        return isMulti;
    }

    public Integer getPreapprovedTime() {
        return preapprovedTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getToTime() {
        return toTime;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public List<String> getValidDays() {
        return validDays;
    }

    public String getVisitorAddress() {
        return visitorAddress;
    }

    public String getVisitorVehicle() {
        return visitorVehicle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers go through writeValue, which writes a type tag before the value, so a null
        // round-trips as null; writeString likewise keeps null strings.
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeString(this.userTypeId);
        dest.writeString(this.gateMessageId);
        dest.writeString(this.visitorName);
        dest.writeString(this.visitorMobile);
        dest.writeString(this.visitorAddress);
        dest.writeString(this.visitorVehicle);
        dest.writeString(this.isDeliveryDelegated);
        dest.writeString(this.customVisitorCategoryName);
        dest.writeValue(this.isMulti);
        dest.writeValue(this.fromTime);
        dest.writeValue(this.toTime);
        // A null list is written as a marker that createStringArrayList turns back into null.
        dest.writeStringList(this.validDays);
        dest.writeValue(this.preapprovedTime);
    }

    /**
     * Gson uses a no-argument constructor when one exists; all fields start null.
     */
    public FrequentEntry() {
    }

    /**
     * Reads in the writer's order and casts each readValue result to its boxed type, so a
     * reordered field can throw ClassCastException or end up in the wrong field.
     */
    public FrequentEntry(Parcel in) {
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.userTypeId = in.readString();
        this.gateMessageId = in.readString();
        this.visitorName = in.readString();
        this.visitorMobile = in.readString();
        this.visitorAddress = in.readString();
        this.visitorVehicle = in.readString();
        this.isDeliveryDelegated = in.readString();
        this.customVisitorCategoryName = in.readString();
        this.isMulti = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fromTime = (Long) in.readValue(Long.class.getClassLoader());
        this.toTime = (Long) in.readValue(Long.class.getClassLoader());
        this.validDays = in.createStringArrayList();
        this.preapprovedTime = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<FrequentEntry> CREATOR = new Parcelable.Creator<FrequentEntry>() {
        @Override
        public FrequentEntry createFromParcel(Parcel source) {
            return new FrequentEntry(source);
        }

        @Override
        public FrequentEntry[] newArray(int size) {
            return new FrequentEntry[size];
        }
    };
}
