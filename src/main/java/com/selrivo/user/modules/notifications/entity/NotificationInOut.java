/*
 * Gson model that reads the JSON keys "in" and "out" into the string fields inFlag and outFlag.
 * Both fields stay null when their key is absent.
 */
package com.selrivo.user.modules.notifications.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationInOut {
    @SerializedName("in")
    @Expose
    private String inFlag;
    @SerializedName("out")
    @Expose
    private String outFlag;

    public String getInFlag() {
        return inFlag;
    }

    public String getOutFlag() {
        return outFlag;
    }

    public void setInFlag(String inFlag) {
        this.inFlag = inFlag;
    }

    public void setOutFlag(String outFlag) {
        this.outFlag = outFlag;
    }

    /**
     * Prints both values without quotes, so a null flag shows as null.
     */
    @Override
    public String toString() {
        return "NotificationInOut{"
                + "in="
                + inFlag
                + ", out="
                + outFlag
                + '}';
    }
}
