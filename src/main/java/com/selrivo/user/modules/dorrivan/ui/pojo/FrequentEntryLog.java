/*
 * Records one entry and exit event: the two times, their day ids, who acted, and a nested list of
 * gatepass details. FrequentEntryLogDetail keeps a list of these as its entry history. Gson fills
 * the fields from JSON, and the class is Parcelable, with each nested GatepassDetail written and
 * rebuilt through that class's own writer and CREATOR.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrequentEntryLog implements Parcelable {


    @SerializedName("entryTime")
    @Expose
    private Long entryTime;
    @SerializedName("exitTime")
    @Expose
    private Long exitTime;
    @SerializedName("entryDayId")
    @Expose
    private Integer entryDayId;
    @SerializedName("exitDayId")
    @Expose
    private Integer exitDayId;
    /**
     * Null when the JSON omits the key, so getGatepassDetails can return null instead of an empty
     * list.
     */
    @SerializedName("gatepassDetails")
    @Expose
    private List<GatepassDetail> gatepassDetails = null;
    @SerializedName("actionBy")
    @Expose
    private String actionBy;

    public FrequentEntryLog() {
    }

    public String getActionBy() {
        return actionBy;
    }

    public Integer getEntryDayId() {
        return entryDayId;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public Integer getExitDayId() {
        return exitDayId;
    }

    public Long getExitTime() {
        return exitTime;
    }

    public List<GatepassDetail> getGatepassDetails() {
        return gatepassDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.entryTime);
        dest.writeValue(this.exitTime);
        dest.writeValue(this.entryDayId);
        dest.writeValue(this.exitDayId);
        // writeTypedList writes the size and then each element's own writeToParcel output, so
        // GatepassDetail's field order becomes part of this parcel's layout.
        dest.writeTypedList(this.gatepassDetails);
        dest.writeString(this.actionBy);
    }

    public FrequentEntryLog(Parcel in) {
        this.entryTime = (Long) in.readValue(Long.class.getClassLoader());
        this.exitTime = (Long) in.readValue(Long.class.getClassLoader());
        this.entryDayId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.exitDayId = (Integer) in.readValue(Integer.class.getClassLoader());
        // GatepassDetail.CREATOR rebuilds each element through the matching Parcel constructor; a
        // null list written above comes back as null.
        this.gatepassDetails = in.createTypedArrayList(GatepassDetail.CREATOR);
        this.actionBy = in.readString();
    }

    public static final Parcelable.Creator<FrequentEntryLog> CREATOR = new Parcelable.Creator<FrequentEntryLog>() {
        @Override
        public FrequentEntryLog createFromParcel(Parcel source) {
            return new FrequentEntryLog(source);
        }

        @Override
        public FrequentEntryLog[] newArray(int size) {
            return new FrequentEntryLog[size];
        }
    };
}
