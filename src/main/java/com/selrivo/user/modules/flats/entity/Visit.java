package com.selrivo.user.modules.flats.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exit of a family member through the gate; time is in seconds, as a decimal string.
 */
public class Visit {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("time")
    public String time;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }
}
