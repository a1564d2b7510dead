/*
 * Holds a status label that Gson reads from JSON: its text, one colour string and a list of
 * further colour strings under the key clr. It has no logic of its own, and any field stays null
 * when its key is missing from the JSON.
 */
package com.selrivo.user.modules.dashboard.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedStatus {

    /**
     * These annotations still apply to statusText, even with the blank line before it.
     */
    @Expose
    @SerializedName("statusText")

    private String statusText;
    @Expose
    @SerializedName("statusColor")
    private String statusColor;
    @Expose
    @SerializedName("clr")
    private List<String> clr;

    public FeedStatus() {
    }

    public List<String> getClr() {
        return clr;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setClr(List<String> clr) {
        this.clr = clr;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    @Override
    public String toString() {
        return "FeedStatus{" +
                "statusText='" + statusText + '\'' +
                ", statusColor='" + statusColor + '\'' +
                ", clr=" + clr +
                '}';
    }
}
