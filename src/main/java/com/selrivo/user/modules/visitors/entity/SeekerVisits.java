package com.selrivo.user.modules.visitors.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One of my requests for an entry code, as myvisits lists it: the host, its status (APPROVED once
 * the host gave a code) with the label to show and when it changed, the invite details (payLoad)
 * and the description rows (NUMBER, LOCATION, TIME). viewType picks the list row: 0 a visit card.
 */
public class SeekerVisits {

    @SerializedName("payLoad")
    private PayLoad payLoad;

    @SerializedName("description")
    private List<Description> description;

    @SerializedName("status")
    private String status;

    @SerializedName("statusDetails")
    private StatusDetails statusDetails;

    @SerializedName("statusActionTime")
    private String statusActionTime;

    @SerializedName("hostName")
    private String hostName;

    @SerializedName("residentId")
    private String residentId;

    @SerializedName("passcode")
    private String passcode;

    public transient int viewType;

    public PayLoad getPayLoad() {
        return payLoad;
    }

    public List<Description> getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public StatusDetails getStatusDetails() {
        return statusDetails;
    }

    public String getStatusActionTime() {
        return statusActionTime;
    }

    public String getHostName() {
        return hostName;
    }

    public String getResidentId() {
        return residentId;
    }

    public String getPasscode() {
        return passcode;
    }
}
