package com.selrivo.user.modules.elvedex.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One visit of a helper as the server lists it: entry and exit times in seconds, as text (null when absent). */
public class VisitDetail {

    @Expose @SerializedName("intime") private String inTime;
    @Expose @SerializedName("outtime") private String outTime;

    public String getInTime() { return inTime; }
    public String getOutTime() { return outTime; }
}
