/*
 * Holds one additional guest's name, image and user type id, read from JSON by Gson and passed
 * between Android components as a Parcelable. getAdditionalGuest turns a JSON array string into a
 * list of guests. writeToParcel and the Parcel constructor move the three strings in one fixed
 * order, and CREATOR depends on that order to rebuild instances.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdditionalGuest implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String imgUrl;
    @SerializedName("usertypeid")
    @Expose
    private String userTypeId;


    /**
     * The third argument is stored as userTypeId.
     */
    public AdditionalGuest(String name, String imgUrl, String userId) {
        this.name = name;
        this.imgUrl = imgUrl;
        this.userTypeId = userId;
    }

    public static final Creator<AdditionalGuest> CREATOR = new Creator<AdditionalGuest>() {
        @Override
        public AdditionalGuest createFromParcel(Parcel in) {
            return new AdditionalGuest(in);
        }

        @Override
        public AdditionalGuest[] newArray(int size) {
            return new AdditionalGuest[size];
        }
    };

    /**
     * Reads name, imgUrl and userTypeId in the order writeToParcel writes them, so a change to one
     * must be mirrored in the other.
     */
    public AdditionalGuest(Parcel in) {
        name = in.readString();
        imgUrl = in.readString();
        userTypeId = in.readString();
    }

    /**
     * Returns null, not an empty list, when the string is null or empty, so callers must check.
     * The TypeToken keeps the element type that erasure would drop, which lets Gson build
     * AdditionalGuest objects instead of maps. Input "[]" yields an empty list, and malformed text
     * makes Gson throw.
     */
    public static ArrayList<AdditionalGuest> getAdditionalGuest(String additionalGuest) {
        ArrayList<AdditionalGuest> additionalGuestList = null;
        if (!TextUtils.isEmpty(additionalGuest)) {
            Type userTypeHandler = new TypeToken<List<AdditionalGuest>>() {
            }.getType();
            Gson gson = new Gson();
            additionalGuestList = gson.fromJson(additionalGuest, userTypeHandler);
        }
        return additionalGuestList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserTypeId(String userId) {
        this.userTypeId = userId;
    }

    @Override
    public String toString() {
        return "AdditionalGuest{" +
                "name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", userTypeId='" + userTypeId + '\'' +
                '}';
    }

    public AdditionalGuest() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeString(userTypeId);
    }
}
