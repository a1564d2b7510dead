package com.selrivo.user.modules.visitors.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One guest of an invite request, as sent in invited_guest_info. The mobile is left out when the
 * guest has none.
 */
public class ContactsPojo {

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
