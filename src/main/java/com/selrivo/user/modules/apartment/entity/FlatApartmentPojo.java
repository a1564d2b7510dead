package com.selrivo.user.modules.apartment.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One flat of a building with its residents, as the resident directory lists it.
 */
public class FlatApartmentPojo {
    @Expose
    @SerializedName("flatid")
    private String flatId;
    @Expose
    @SerializedName("flatname")
    private String flatName;
    @Expose
    @SerializedName("floorname")
    private String floorName;
    @Expose
    @SerializedName("bname")
    private String bName;
    @Expose
    @SerializedName("residents")
    private List<Resident> residents = new ArrayList<>();
    /**
     * Set while the flat is shown as a search result, so its row names the building too.
     */
    private transient boolean searching;

    public String getFlatId() {
        return flatId;
    }

    public String getFlatName() {
        return flatName;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getbName() {
        return bName;
    }

    public List<Resident> getResidents() {
        return residents;
    }

    public boolean isSearching() {
        return searching;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }
}
