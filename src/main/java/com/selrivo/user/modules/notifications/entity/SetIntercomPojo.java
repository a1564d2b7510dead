/*
 * Gson fills the two contact numbers from the server's reply by their serialized names, and the
 * getters only read them back.
 */
package com.selrivo.user.modules.notifications.entity;

import com.google.gson.annotations.SerializedName;

import com.selrivo.user.common.entity.BaseResponseModel;

/**
 * The e-intercom numbers the server saved for a flat.
 */
public class SetIntercomPojo extends BaseResponseModel {
    /**
     * Stays null when the reply has no primarycontactno key.
     */
    @SerializedName("primarycontactno")
    private String primaryContact;
    @SerializedName("secondarycontactno")
    private String secondaryContact;

    public String getPrimaryContact() {
        return primaryContact;
    }

    public String getSecondaryContact() {
        return secondaryContact;
    }
}
