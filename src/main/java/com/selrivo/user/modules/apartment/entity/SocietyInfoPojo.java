/*
 * A Gson-filled record of a society's id, its buildings and its intercom status.
 */
package com.selrivo.user.modules.apartment.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivo.user.lib.SelriVoConstant;

import java.util.List;

/**
 * A society's buildings, as the resident directory shows them, and the society's intercom state.
 */
public class SocietyInfoPojo {
    @Expose
    @SerializedName("societyid")
    private String societyId;
    @Expose
    @SerializedName("buildings")
    private List<Buildings> buildings;
    /**
     * Gson maps the JSON string onto a SelriVoConstant.IntercomStatus constant; a value that
     * matches no constant becomes null.
     */
    @Expose
    @SerializedName("intercom_status")
    private SelriVoConstant.IntercomStatus intercomStatus;

    public String getSocietyId() {
        return societyId;
    }

    public List<Buildings> getBuildings() {
        return buildings;
    }

    /**
     * The only setter, so the building list can be replaced after parsing.
     */
    public void setBuildings(List<Buildings> buildings) {
        this.buildings = buildings;
    }

    public SelriVoConstant.IntercomStatus getIntercomStatus() {
        return intercomStatus;
    }
}
