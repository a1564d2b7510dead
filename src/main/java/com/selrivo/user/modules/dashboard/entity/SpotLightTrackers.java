/*
 * Holds a tracker's event type and URL, set either by Gson from JSON or by the public constructor,
 * and carries them between Android components as a Parcelable; no setter changes them afterwards.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A tracking pixel of a spotlight widget: the event it fires on and its URL. */
public class SpotLightTrackers implements Parcelable {
    @Expose
    @SerializedName("event_type")
    private String eventType;
    @Expose
    @SerializedName("dcm_url")
    private String dcmUrl;

    public SpotLightTrackers(String eventType, String dcmUrl) {
        this.eventType = eventType;
        this.dcmUrl = dcmUrl;
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, eventType first; changing the
     * order on one side only swaps the two values.
     */
    protected SpotLightTrackers(Parcel in) {
        eventType = in.readString();
        dcmUrl = in.readString();
    }

    public String getEventType() {
        return eventType;
    }

    public String getDcmUrl() {
        return dcmUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventType);
        dest.writeString(dcmUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a parcel through this; newArray returns an array of the
     * asked size holding only nulls.
     */
    public static final Creator<SpotLightTrackers> CREATOR = new Creator<SpotLightTrackers>() {
        @Override
        public SpotLightTrackers createFromParcel(Parcel in) {
            return new SpotLightTrackers(in);
        }

        @Override
        public SpotLightTrackers[] newArray(int size) {
            return new SpotLightTrackers[size];
        }
    };
}
