/*
 * Plain plan data parsed by Gson, passed between Android components as a Parcelable and written to
 * ObjectBox as a JSON string through its own converter methods. Parcel reading and writing share
 * one field order.
 */
package com.selrivo.user.modules.flats.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.converter.PropertyConverter;

/**
 * A subscription plan (of a society or a user): its code, such as SOCIETY_PREMIUM_PLAN, and name.
 * It is also its own ObjectBox converter, stored as its JSON text.
 */
public class SocietyPlan implements Parcelable, PropertyConverter<SocietyPlan, String> {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("redirection_url")
    private String redirectionUrl;

    public SocietyPlan() {
    }

    /** A plan as the app keeps it in its preferences. */
    public SocietyPlan(String name, String icon, String redirectionUrl, String code) {
        // The parameters come in a different order from the fields, so code is passed last.
        this.name = name;
        this.icon = icon;
        this.redirectionUrl = redirectionUrl;
        this.code = code;
    }

    protected SocietyPlan(Parcel in) {
        // Reads in the order writeToParcel writes (code, name, icon, redirectionUrl); changing one
        // order without the other swaps values.
        code = in.readString();
        name = in.readString();
        icon = in.readString();
        redirectionUrl = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    @Override
    public SocietyPlan convertToEntityProperty(String databaseValue) {
        // A null column gives a null plan; stored text with the key "redirection_url" fills
        // redirectionUrl.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, SocietyPlan.class);
    }

    @Override
    public String convertToDatabaseValue(SocietyPlan entityProperty) {
        // A null plan is stored as null, and Gson by default leaves null fields out of the text.
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(redirectionUrl);
    }

    /**
     * Android uses this to rebuild plans from a parcel and to size typed arrays of them.
     */
    public static final Creator<SocietyPlan> CREATOR = new Creator<SocietyPlan>() {
        @Override
        public SocietyPlan createFromParcel(Parcel in) {
            return new SocietyPlan(in);
        }

        @Override
        public SocietyPlan[] newArray(int size) {
            return new SocietyPlan[size];
        }
    };
}
