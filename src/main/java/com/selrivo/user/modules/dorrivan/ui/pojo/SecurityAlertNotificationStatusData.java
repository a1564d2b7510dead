/*
 * Holds one security alert notification status record that Gson fills from JSON, using the key
 * named in each SerializedName. It also travels between Android components as a Parcelable. Only
 * getters are public, so once Gson or the Parcel constructor has set the fields, callers can read
 * them but not change them.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityAlertNotificationStatusData implements Parcelable {

    @Expose
    @SerializedName("recordId")
    private String recordId;

    @Expose
    @SerializedName("recordType")
    private String recordType;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("securityAlertStatus")
    private String securityAlertStatus;

    @Expose
    @SerializedName("gatemessageId")
    private String gatemessageId;

    /**
     * This is a primitive int, so JSON without an alertUserId key leaves it at 0 rather than null,
     * and the parcel carries it with writeInt instead of writeString.
     */
    @Expose
    @SerializedName("alertUserId")
    private int alertUserId;

    /**
     * Gson can build instances through this constructor; every field stays null or 0 until Gson
     * sets it.
     */
    public SecurityAlertNotificationStatusData() {
    }

    public int getAlertUserId() {
        return alertUserId;
    }

    public String getGatemessageId() {
        return gatemessageId;
    }

    public String getName() {
        return name;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getSecurityAlertStatus() {
        return securityAlertStatus;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // The label reads alertUserID and the int is quoted like the strings, so a value of 42
        // prints as alertUserID='42'.
        return "SecurityAlertNotificationStatusData{" +
                "recordId='" + recordId + '\'' +
                ", recordType='" + recordType + '\'' +
                ", status='" + status + '\'' +
                ", name='" + name + '\'' +
                ", securityAlertStatus='" + securityAlertStatus + '\'' +
                ", gatemessageId='" + gatemessageId + '\'' +
                ", alertUserID='" + alertUserId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor: recordId, recordType, status, name,
     * securityAlertStatus, gatemessageId, then alertUserId. Reordering one side alone shifts every
     * later read onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordId);
        dest.writeString(this.recordType);
        dest.writeString(this.status);
        dest.writeString(this.name);
        dest.writeString(this.securityAlertStatus);
        dest.writeString(this.gatemessageId);
        dest.writeInt(this.alertUserId);
    }

    public SecurityAlertNotificationStatusData(Parcel in) {
        this.recordId = in.readString();
        this.recordType = in.readString();
        this.status = in.readString();
        this.name = in.readString();
        this.securityAlertStatus = in.readString();
        this.gatemessageId = in.readString();
        // The int is read last because writeToParcel writes it last; any string written as null
        // comes back as null.
        this.alertUserId = in.readInt();
    }

    /**
     * Android calls this static CREATOR to rebuild instances from a parcel. newArray returns an
     * array of the given size with every slot null.
     */
    public static final Creator<SecurityAlertNotificationStatusData> CREATOR = new Creator<SecurityAlertNotificationStatusData>() {
        @Override
        public SecurityAlertNotificationStatusData createFromParcel(Parcel source) {
            return new SecurityAlertNotificationStatusData(source);
        }

        @Override
        public SecurityAlertNotificationStatusData[] newArray(int size) {
            return new SecurityAlertNotificationStatusData[size];
        }
    };
}
