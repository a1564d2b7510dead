/*
 * Gson model for one carousel banner that is also Parcelable. The two-argument constructor builds
 * it in code, the Parcel constructor rebuilds it, and writeToParcel writes the same two fields in
 * the same order.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A banner of a carousel: its picture and what a tap on it does. */
public class Items implements Parcelable {
    @Expose
    @SerializedName("image_url")
    private String image_url;
    @Expose
    @SerializedName("action")
    private Action action;

    public Items(String image_url, Action action) {
        this.image_url = image_url;
        this.action = action;
    }

    protected Items(Parcel in) {
        image_url = in.readString();
        // Action's class loader lets the nested Parcelable class be found; a null action written
        // by writeParcelable reads back as null.
        action = in.readParcelable(Action.class.getClassLoader());
    }

    public String getImage_url() {
        return image_url;
    }

    public Action getAction() {
        return action;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_url);
        dest.writeParcelable(action, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Items> CREATOR = new Creator<Items>() {
        @Override
        public Items createFromParcel(Parcel in) {
            return new Items(in);
        }

        @Override
        public Items[] newArray(int size) {
            return new Items[size];
        }
    };
}
