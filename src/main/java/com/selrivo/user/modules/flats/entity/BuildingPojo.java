package com.selrivo.user.modules.flats.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One building (tower, block) of a society, as listed by the server.
 */
public class BuildingPojo {
    @Expose
    @SerializedName("buildingid")
    public String buildingId;
    @Expose
    @SerializedName("buildingname")
    public String buildingName;

    public BuildingPojo(String buildingId, String buildingName) {
        this.buildingId = buildingId;
        this.buildingName = buildingName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    /**
     * Spinners show the building name.
     */
    @Override
    public String toString() {
        return buildingName;
    }
}
