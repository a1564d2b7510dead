/*
 * Holds one invite's flat, society, building, seeker and picture details as nullable strings,
 * filled by Gson or rebuilt from a Parcel. getInviteList turns a JSON array string into a list of
 * these objects. CREATOR, the Parcel constructor and writeToParcel let Android pass an instance
 * between components, and the two Parcel methods must handle the ten fields in the same order.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class UserInviteNotifcationData implements Parcelable {
    /**
     * Android calls CREATOR to rebuild instances, and arrays of them, from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<UserInviteNotifcationData> CREATOR = new Creator<UserInviteNotifcationData>() {
        @Override
        public UserInviteNotifcationData createFromParcel(Parcel in) {
            return new UserInviteNotifcationData(in);
        }

        @Override
        public UserInviteNotifcationData[] newArray(int size) {
            return new UserInviteNotifcationData[size];
        }
    };
    @SerializedName("flatid")
    @Nullable private String flatId;
    @SerializedName("societyid")
    @Nullable private String societyId;
    @SerializedName("invite_timestamp")
    @Nullable private String inviteTimeStamp;
    /**
     * Several Java names differ from their JSON keys, such as seekername for seeker_name and
     * SocietyName for society_name, so a key rename is made in the annotation, not the field name.
     */
    @SerializedName("seeker_name")
    @Nullable private String seekername;
    @SerializedName("invite_validationid")
    @Nullable private String inviteValidationId;
    @SerializedName("seeker_mobile")
    @Nullable private String seekerMobile;
    @SerializedName("building_name")
    @Nullable private String buildingName;
    @SerializedName("society_name")
    @Nullable private String SocietyName;
    @SerializedName("flat_name")
    @Nullable private String flatName;
    @SerializedName("pic")
    @Nullable private String pic;

    /**
     * Lets Gson and callers build an empty object and fill it field by field.
     */
    public UserInviteNotifcationData() {
    }

    /**
     * Reads the ten strings in the order writeToParcel writes them: flatId, societyId,
     * inviteTimeStamp, seekername, inviteValidationId, seekerMobile, buildingName, SocietyName,
     * flatName, pic.
     */
    public UserInviteNotifcationData(Parcel in) {
        flatId = in.readString();
        societyId = in.readString();
        inviteTimeStamp = in.readString();
        seekername = in.readString();
        inviteValidationId = in.readString();
        seekerMobile = in.readString();
        buildingName = in.readString();
        SocietyName = in.readString();
        flatName = in.readString();
        pic = in.readString();

    }

    public static ArrayList<UserInviteNotifcationData> getInviteList(String val) {
        // Returns null, not an empty list, when val is null or empty, so callers must check for
        // null. Otherwise Gson parses val directly as a JSON array; nothing here catches Gson's
        // JsonSyntaxException on malformed JSON, and the literal null yields null.
        ArrayList<UserInviteNotifcationData> payloads = null;
        if (!TextUtils.isEmpty(val)) {
            Type type = new TypeToken<List<UserInviteNotifcationData>>() {
            }.getType();
            Gson gson = new Gson();
            payloads = gson.fromJson(val, type);
        }

        return payloads;
    }

    @Nullable
    public String getBuildingName() {
        return buildingName;
    }

    @Nullable
    public String getFlatId() {
        return flatId;
    }

    @Nullable
    public String getFlatName() {
        return flatName;
    }

    @Nullable
    public String getInviteTimeStamp() {
        return inviteTimeStamp;
    }

    @Nullable
    public String getInviteValidationId() {
        return inviteValidationId;
    }

    @Nullable
    public String getPic() {
        return pic;
    }

    @Nullable
    public String getSeekerMobile() {
        return seekerMobile;
    }

    @Nullable
    public String getSeekername() {
        return seekername;
    }

    @Nullable
    public String getSocietyId() {
        return societyId;
    }

    @Nullable
    public String getSocietyName() {
        return SocietyName;
    }

    public void setBuildingName(@Nullable String buildingName) {
        this.buildingName = buildingName;
    }

    public void setFlatId(@Nullable String flatId) {
        this.flatId = flatId;
    }

    public void setFlatName(@Nullable String flatName) {
        this.flatName = flatName;
    }

    public void setInviteTimeStamp(@Nullable String inviteTimeStamp) {
        this.inviteTimeStamp = inviteTimeStamp;
    }

    public void setInviteValidationId(@Nullable String inviteValidationId) {
        this.inviteValidationId = inviteValidationId;
    }

    public void setPic(@Nullable String pic) {
        this.pic = pic;
    }

    public void setSeekerMobile(@Nullable String seekerMobile) {
        this.seekerMobile = seekerMobile;
    }

    public void setSeekername(@Nullable String seekername) {
        this.seekername = seekername;
    }

    public void setSocietyId(@Nullable String societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(@Nullable String societyName) {
        // The field is spelled SocietyName, so it differs from the parameter only by case and
        // needs no this prefix.
        SocietyName = societyName;
    }

    @Override
    public String toString() {
        // Prints all ten fields in parcel order, each in quotes, so a null field shows as 'null'.
        return "UserInviteNotifcationData{" +
                "flatId='" + flatId + '\'' +
                ", societyId='" + societyId + '\'' +
                ", inviteTimeStamp='" + inviteTimeStamp + '\'' +
                ", seekername='" + seekername + '\'' +
                ", inviteValidationId='" + inviteValidationId + '\'' +
                ", seekerMobile='" + seekerMobile + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", SocietyName='" + SocietyName + '\'' +
                ", flatName='" + flatName + '\'' +
                ", pic='" + pic + '\'' +
                '}';
    }

    /**
     * Returns 0 because the Parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; the flags argument i is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(flatId);
        parcel.writeString(societyId);
        parcel.writeString(inviteTimeStamp);
        parcel.writeString(seekername);
        parcel.writeString(inviteValidationId);
        parcel.writeString(seekerMobile);
        parcel.writeString(buildingName);
        parcel.writeString(SocietyName);
        parcel.writeString(flatName);
        parcel.writeString(pic);
    }
}
