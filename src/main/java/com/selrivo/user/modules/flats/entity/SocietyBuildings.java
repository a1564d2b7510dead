/*
 * Holds the payload for a society's buildings: a move-in/move-out value, a list of BuildingPojo
 * and an approval document. Gson maps each field to the JSON key in its @SerializedName, and
 * @Expose keeps it when Gson skips unexposed fields.
 */
package com.selrivo.user.modules.flats.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocietyBuildings {

    @SerializedName("moveinout")
    @Expose
    public String moveinout;

    @SerializedName("buildings")
    @Expose
    public ArrayList<BuildingPojo> buildings = null;

    /**
     * The JSON key res_approval_doc fills documentUpload, so the field can be renamed without
     * changing the JSON.
     */
    @SerializedName("res_approval_doc")
    @Expose
    public String documentUpload;

    public SocietyBuildings(String moveinout, String documentUpload, ArrayList<BuildingPojo> buildings) {
        this.moveinout = moveinout;
        // Keeps the caller's list reference itself, so later edits to that list show up here.
        this.buildings = buildings;
        this.documentUpload = documentUpload;
    }

    public ArrayList<BuildingPojo> getBuildings() {
        return buildings;
    }

    public String getDocumentUpload() {
        return documentUpload;
    }

    public String getMoveinout() {
        return moveinout;
    }

    public void setBuildings(ArrayList<BuildingPojo> buildings) {
        this.buildings = buildings;
    }

    public void setDocumentUpload(String documentUpload) {
        this.documentUpload = documentUpload;
    }

    public void setMoveinout(String moveinout) {
        this.moveinout = moveinout;
    }

    @Override
    public String toString() {
        // Buildings are printed through the list's own toString, which calls each BuildingPojo's
        // toString.
        return "SocietyBuildings{" +
                "moveinout='" + moveinout + '\'' +
                ", documentUpload='" + documentUpload + '\'' +
                ", buildings=" + buildings +
                '}';
    }
}
