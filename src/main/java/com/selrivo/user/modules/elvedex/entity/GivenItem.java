/*
 * Holds one entry made of a title, message text, sender, picture, two time values, an edit flag
 * and an id; Gson decodes it from JSON and Android passes it between components as a Parcelable.
 * All eight fields are Strings, so callers parse the times and the isEditable flag themselves.
 * writeToParcel and the GivenItem(Parcel) constructor handle the eight strings in declaration
 * order and must stay in step.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GivenItem implements Parcelable {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("timestamp")
    private String timestamp;
    @Expose
    @SerializedName("givenBy")
    private String givenBy;
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("createdTime")
    private String createdTime;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Kept as a String rather than a boolean, exactly as sent in the JSON, so any check against it
     * is a string comparison done by callers.
     */
    @Expose
    @SerializedName("isEditable")
    private String isEditable;
    @Expose
    @SerializedName("gmid")
    private String gmid;

    /**
     * Required by the Parcelable contract; it rebuilds instances through the GivenItem(Parcel)
     * constructor and allocates typed arrays.
     */
    public static final Creator<GivenItem> CREATOR = new Creator<GivenItem>() {
        @Override
        public GivenItem createFromParcel(Parcel in) {
            return new GivenItem(in);
        }

        @Override
        public GivenItem[] newArray(int size) {
            return new GivenItem[size];
        }
    };

    /**
     * Creates an empty instance for Gson or callers; every field starts as null.
     */
    public GivenItem() {
    }

    /**
     * Returns the same CREATOR instance as the public field, for callers that reach it through a
     * method.
     */
    public static Parcelable.Creator<GivenItem> getCREATOR() {
        return CREATOR;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getGivenBy() {
        return givenBy;
    }

    public String getGmid() {
        return gmid;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public String getMessage() {
        return message;
    }

    public String getPic() {
        return pic;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setGivenBy(String givenBy) {
        this.givenBy = givenBy;
    }

    public void setGmid(String gmid) {
        this.gmid = gmid;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "GivenItem{" +
                "message='" + message + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", givenBy='" + givenBy + '\'' +
                ", pic='" + pic + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", title='" + title + '\'' +
                ", isEditable='" + isEditable + '\'' +
                ", gmid='" + gmid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eight strings in declaration order, and GivenItem(Parcel) reads them in this
        // same sequence. A new field must therefore be added at the same position in both places.
        dest.writeString(message);
        dest.writeString(timestamp);
        dest.writeString(givenBy);
        dest.writeString(pic);
        dest.writeString(createdTime);
        dest.writeString(title);
        dest.writeString(isEditable);
        dest.writeString(gmid);
    }

    /**
     * Reads the strings back in writeToParcel's order; a string written as null there comes back
     * as null.
     */
    public GivenItem(Parcel in) {
        message = in.readString();
        timestamp = in.readString();
        givenBy = in.readString();
        pic = in.readString();
        createdTime = in.readString();
        title = in.readString();
        isEditable = in.readString();
        gmid = in.readString();
    }
}
