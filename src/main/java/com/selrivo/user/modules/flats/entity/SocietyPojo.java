/*
 * Holds one society's id and name, read from and written to the JSON keys societyid and
 * societyname through Gson, with both fields exposed.
 */
package com.selrivo.user.modules.flats.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocietyPojo {
    @Expose
    @SerializedName("societyid")
    public String societyId;
    @Expose
    @SerializedName("societyname")
    public String societyName;


    /**
     * Both values are stored as given, and null is accepted.
     */
    public SocietyPojo(String societyId, String societyName) {
        this.societyId = societyId;
        this.societyName = societyName;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    @Override
    public String toString() {
        // Quotes both values, so a null id prints as 'null'.
        return "SocietyPojo{" +
                "societyId='" + societyId + '\'' +
                ", societyName='" + societyName + '\'' +
                '}';
    }
}
