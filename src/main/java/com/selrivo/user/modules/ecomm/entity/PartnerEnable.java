package com.selrivo.user.modules.ecomm.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One verified partner switched on ("1") or off ("0") for the flat, as sent to the server.
 */
public class PartnerEnable {

    @SerializedName("partnerid")
    private final String partnerId;

    @SerializedName("enabled")
    private final String enabled;

    public PartnerEnable(String partnerId, String enabled) {
        this.partnerId = partnerId;
        this.enabled = enabled;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getEnabled() {
        return enabled;
    }
}
