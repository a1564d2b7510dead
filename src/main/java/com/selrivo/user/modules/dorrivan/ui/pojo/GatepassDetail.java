/*
 * Holds one gatepass record from JSON, seven string fields for timestamp, giver, message, pic, id,
 * title and recipient, each read through a getter. It is Parcelable and is nested inside
 * FrequentEntryLog, whose writeTypedList and createTypedArrayList call this class's writer and
 * CREATOR for each element.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GatepassDetail implements Parcelable {


    /**
     * The timestamp is kept as the raw JSON string; this class does no parsing.
     */
    @SerializedName("gatepassTimestamp")
    @Expose
    private String gatepassTimestamp;
    @SerializedName("gatepassGivenBy")
    @Expose
    private String gatepassGivenBy;
    @SerializedName("gatepassMessage")
    @Expose
    private String gatepassMessage;
    @SerializedName("gatepassPic")
    @Expose
    private String gatepassPic;
    @SerializedName("gatepassId")
    @Expose
    private String gatepassId;
    @SerializedName("gatepassTitle")
    @Expose
    private String gatepassTitle;
    @SerializedName("givenTo")
    @Expose
    private String givenTo;

    /**
     * Gson builds instances through this no-argument constructor; fields start null.
     */
    public GatepassDetail() {
    }

    public String getGatepassGivenBy() {
        return gatepassGivenBy;
    }

    public String getGatepassId() {
        return gatepassId;
    }

    public String getGatepassMessage() {
        return gatepassMessage;
    }

    public String getGatepassPic() {
        return gatepassPic;
    }

    public String getGatepassTimestamp() {
        return gatepassTimestamp;
    }

    public String getGatepassTitle() {
        return gatepassTitle;
    }

    public String getGivenTo() {
        return givenTo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seven fields are strings, so writeString alone is enough and null values round-trip.
        // The Parcel constructor reads them back in this same order. Because every slot has the
        // same type, a swap would throw no error and would quietly put one field's text into
        // another.
        dest.writeString(this.gatepassTimestamp);
        dest.writeString(this.gatepassGivenBy);
        dest.writeString(this.gatepassMessage);
        dest.writeString(this.gatepassPic);
        dest.writeString(this.gatepassId);
        dest.writeString(this.gatepassTitle);
        dest.writeString(this.givenTo);
    }

    public GatepassDetail(Parcel in) {
        this.gatepassTimestamp = in.readString();
        this.gatepassGivenBy = in.readString();
        this.gatepassMessage = in.readString();
        this.gatepassPic = in.readString();
        this.gatepassId = in.readString();
        this.gatepassTitle = in.readString();
        this.givenTo = in.readString();
    }

    /**
     * FrequentEntryLog passes this CREATOR to createTypedArrayList to rebuild its gatepass list.
     */
    public static final Parcelable.Creator<GatepassDetail> CREATOR = new Parcelable.Creator<GatepassDetail>() {
        @Override
        public GatepassDetail createFromParcel(Parcel source) {
            return new GatepassDetail(source);
        }

        @Override
        public GatepassDetail[] newArray(int size) {
            return new GatepassDetail[size];
        }
    };
}
