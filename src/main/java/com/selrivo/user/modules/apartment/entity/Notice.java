package com.selrivo.user.modules.apartment.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notice of the society's notice board; the app opens its detail page by id.
 */
public class Notice {
    @Expose
    @SerializedName("noticeid")
    private String noticeid;

    public String getNoticeid() {
        return noticeid;
    }
}
