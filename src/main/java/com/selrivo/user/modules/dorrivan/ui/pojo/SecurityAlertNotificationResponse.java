/*
 * Holds a parsed alert notification: status, notification text, plain message, timestamp, gate
 * message id, a nested SecurityGuardResponse and a list of SecurityContact items. Gson fills it
 * from JSON. It is Parcelable, writing the nested alert with writeParcelable and the contact list
 * with writeTypedList, so both nested types' parcel layouts become part of this one. toString
 * prints every field, including the nested objects through their own toString.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecurityAlertNotificationResponse implements Parcelable {

    @SerializedName("es")
    @Expose
    private String esStatus;
    /**
     * Public and read directly, while the other fields stay private.
     */
    @SerializedName("nmsg")
    @Expose
    public String notificationMessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    /**
     * Of the private fields, only securityAlert, gateMessageId, securityContactList and timestamp
     * have getters; esStatus and message appear only in toString and the parcel.
     */
    public SecurityGuardResponse getSecurityAlert() {
        return securityAlert;
    }

    @SerializedName("security_alert")
    @Expose
    private SecurityGuardResponse securityAlert;
    @SerializedName("gatemessageid")
    @Expose
    private String gateMessageId;
    @SerializedName("security_contact_list")
    @Expose
    private List<SecurityContact> securityContactList;

    /**
     * Gson uses this no-argument constructor; all fields start null.
     */
    public SecurityAlertNotificationResponse() {
    }

    public String getGateMessageId() {
        return gateMessageId;
    }

    public List<SecurityContact> getSecurityContactList() {
        return securityContactList;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "SecurityAlertNotificationResponse{" +
                "es='" + esStatus + '\'' +
                ", message='" + message + '\'' +
                ", securityAlert=" + securityAlert +
                ", securityContactList=" + securityContactList +
                ", notificationMessage='" + notificationMessage + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", gateMessageId='" + gateMessageId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order differs from the declaration order; only its match with the Parcel
        // constructor below matters.
        dest.writeString(this.esStatus);
        dest.writeString(this.message);
        // writeParcelable records the object's class name ahead of its data, and readParcelable
        // uses that name to find the matching CREATOR; a null alert is written as a null marker.
        dest.writeParcelable(this.securityAlert, flags);
        dest.writeTypedList(this.securityContactList);
        dest.writeString(this.notificationMessage);
        dest.writeString(this.timestamp);
        dest.writeString(this.gateMessageId);
    }

    public SecurityAlertNotificationResponse(Parcel in) {
        this.esStatus = in.readString();
        this.message = in.readString();
        // The SecurityGuardResponse class loader lets readParcelable resolve the class name
        // written above.
        this.securityAlert = in.readParcelable(SecurityGuardResponse.class.getClassLoader());
        // SecurityContact.CREATOR rebuilds each element of the list written by writeTypedList; a
        // null list comes back null.
        this.securityContactList = in.createTypedArrayList(SecurityContact.CREATOR);
        this.notificationMessage = in.readString();
        this.timestamp = in.readString();
        this.gateMessageId = in.readString();
    }

    public static final Parcelable.Creator<SecurityAlertNotificationResponse> CREATOR = new Parcelable.Creator<SecurityAlertNotificationResponse>() {
        @Override
        public SecurityAlertNotificationResponse createFromParcel(Parcel source) {
            return new SecurityAlertNotificationResponse(source);
        }

        @Override
        public SecurityAlertNotificationResponse[] newArray(int size) {
            return new SecurityAlertNotificationResponse[size];
        }
    };
}
