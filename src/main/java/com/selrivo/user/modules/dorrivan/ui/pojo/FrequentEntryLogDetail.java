/*
 * Holds the full detail of one visitor entry as parsed from JSON. It combines the visitor and
 * timing fields also seen in FrequentEntry with a passcode, type, creator, creation time, deletion
 * flag, a nested entry history and a group of gathering fields. Most fields are private and read
 * through getters, while the gathering fields are public and read directly. It is Parcelable:
 * writeToParcel and the Parcel constructor handle the same 28 fields in the same order. The nested
 * FrequentEntryLog list carries its own GatepassDetail lists, so a layout change in either of
 * those classes changes this parcel too.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrequentEntryLogDetail implements Parcelable {

    /**
     * Kept as strings, separate from the Long startTime and endTime further down; both pairs are
     * parceled.
     */
    @SerializedName("stime")
    @Expose
    private String stime;
    @SerializedName("etime")
    @Expose
    private String etime;

    /**
     * The gathering fields use snake_case keys and public access, unlike the private camelCase
     * fields that follow.
     */
    @SerializedName("gathering_id")
    @Expose
    public String gatheringId;

    /**
     * Boxed so that a missing key stays null, and parceled with writeValue so that null survives.
     */
    @SerializedName("is_multi_guest")
    @Expose
    public Integer isMultiGuest;

    @SerializedName("notes")
    @Expose
    public String notes;


    @SerializedName("gathering_title")
    @Expose
    public String gatheringTitle;

    @SerializedName("theme_id")
    @Expose
    public Integer themeId;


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
    @SerializedName("isDeliveryDelegated")
    @Expose
    private String isDeliveryDelegated;
    @SerializedName("customVisitorCategoryName")
    @Expose
    private String customVisitorCategoryName;
    @SerializedName("passcode")
    @Expose
    private String passcode;
    @SerializedName("isMulti")
    @Expose
    private Integer isMulti;
    @SerializedName("fromTime")
    @Expose
    private Long fromTime;
    @SerializedName("toTime")
    @Expose
    private Long toTime;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("validDays")
    @Expose
    private List<String> validDays = null;
    /**
     * A list of nested FrequentEntryLog items, each with its own GatepassDetail list; null when
     * the key is absent.
     */
    @SerializedName("entryHistory")
    @Expose
    private List<FrequentEntryLog> entryHistory = null;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("createTime")
    @Expose
    private Long createTime;
    @SerializedName("preapproved_time")
    @Expose
    private Integer preapprovedTime;
    /**
     * Stored as the raw string from the JSON; no boolean conversion happens here.
     */
    @SerializedName("isDeleted")
    @Expose
    private String isDeleted;

    /**
     * Gson builds instances through this no-argument constructor; every field starts null.
     */
    public FrequentEntryLogDetail() {
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCustomVisitorCategoryName() {
        return customVisitorCategoryName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public List<FrequentEntryLog> getEntryHistory() {
        return entryHistory;
    }

    public Long getFromTime() {
        return fromTime;
    }

    public String getGateMessageId() {
        return gateMessageId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsDeliveryDelegated() {
        return isDeliveryDelegated;
    }

    public Integer getIsMulti() {
        return isMulti;
    }

    public String getPasscode() {
        return passcode;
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

    public String getVisitorMobile() {
        return visitorMobile;
    }

    public String getVisitorName() {
        return visitorName;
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
        // The Parcel constructor reads back in exactly this order, which is not the field
        // declaration order above; only the match between writer and reader matters.
        dest.writeString(this.stime);
        dest.writeString(this.etime);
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
        dest.writeString(this.passcode);
        dest.writeValue(this.isMulti);
        dest.writeValue(this.fromTime);
        dest.writeValue(this.toTime);
        dest.writeString(this.type);
        dest.writeStringList(this.validDays);
        // Each history item is written by FrequentEntryLog.writeToParcel, which in turn nests its
        // GatepassDetail list.
        dest.writeTypedList(this.entryHistory);
        dest.writeString(this.createdBy);
        dest.writeValue(this.createTime);
        dest.writeValue(this.preapprovedTime);
        dest.writeString(this.isDeleted);

        // The gathering fields are written last, after isDeleted, in the order id, multi-guest,
        // title, notes, theme id, which differs from their declaration order.
        dest.writeString(this.gatheringId);
        dest.writeValue(this.isMultiGuest);
        dest.writeString(this.gatheringTitle);
        dest.writeString(this.notes);
        dest.writeValue(this.themeId);
    }

    /**
     * Makes one read per write in the same order. An extra, missing or swapped read shifts every
     * later field, and a readValue cast can then throw ClassCastException when the stored type
     * does not match.
     */
    public FrequentEntryLogDetail(Parcel in) {
        this.stime = in.readString();
        this.etime = in.readString();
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
        this.passcode = in.readString();
        this.isMulti = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fromTime = (Long) in.readValue(Long.class.getClassLoader());
        this.toTime = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.validDays = in.createStringArrayList();
        // FrequentEntryLog.CREATOR rebuilds each history item; a null list written earlier comes
        // back as null.
        this.entryHistory = in.createTypedArrayList(FrequentEntryLog.CREATOR);
        this.createdBy = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.preapprovedTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDeleted = in.readString();

        // Read last, matching the writer's order of id, multi-guest flag, title, notes and theme
        // id.
        this.gatheringId = in.readString();
        this.isMultiGuest = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gatheringTitle = in.readString();
        this.notes = in.readString();
        this.themeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<FrequentEntryLogDetail> CREATOR = new Parcelable.Creator<FrequentEntryLogDetail>() {
        @Override
        public FrequentEntryLogDetail createFromParcel(Parcel source) {
            return new FrequentEntryLogDetail(source);
        }

        @Override
        public FrequentEntryLogDetail[] newArray(int size) {
            return new FrequentEntryLogDetail[size];
        }
    };
}
