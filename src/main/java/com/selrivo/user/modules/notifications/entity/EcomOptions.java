/*
 * Holds one name and message pair from the ecom_options JSON array of EcomData, read by Gson and
 * parceled as an element of that list.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomOptions implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("message")
    @Expose
    private String message;

    public EcomOptions() {
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "EcomOptions{" +
                "name='" + name + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * EcomData passes this CREATOR to createTypedArrayList to rebuild each element of its options
     * list.
     */
    public static final Creator<EcomOptions> CREATOR = new Creator<EcomOptions>() {
        @Override
        public EcomOptions createFromParcel(Parcel source) {
            return new EcomOptions(source);
        }

        @Override
        public EcomOptions[] newArray(int size) {
            return new EcomOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name then message, and the Parcel constructor reads them back in that order.
        // EcomData's typed list depends on each element consuming exactly these two strings.
        dest.writeString(name);
        dest.writeString(message);
    }

    public EcomOptions(Parcel in) {
        name = in.readString();
        message = in.readString();
    }
}
