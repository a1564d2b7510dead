package com.selrivo.user.modules.apartment.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivo.user.lib.SelriVoConstant;

/**
 * The server's answer to a resident-to-resident call request: whether the callee takes calls,
 * the callee's user id, and the daily call limit.
 */
public class CallResident {
    @Expose
    @SerializedName("intercom_status")
    private SelriVoConstant.IntercomStatus intercomStatus;
    @Expose
    @SerializedName("r_userid")
    private String rUserId;
    @Expose
    @SerializedName("limit")
    private int limit;

    public SelriVoConstant.IntercomStatus getIntercomStatus() {
        return intercomStatus;
    }

    public String getrUserId() {
        return rUserId;
    }

    public int getLimit() {
        return limit;
    }
}
