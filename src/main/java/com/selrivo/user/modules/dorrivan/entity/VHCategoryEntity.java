/*
 * Holds one visiting help category in two roles. Gson fills displayName, displayRank and typeId
 * from the server's JSON keys, and ObjectBox stores the same object under its numeric id.
 */
package com.selrivo.user.modules.dorrivan.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A visiting help category as the server lists it and as it is kept for the pre-approval screens.
 */
@Entity
public class VHCategoryEntity {

    /**
     * ObjectBox treats an id of 0 as a new object and assigns one on put, so instances built from
     * JSON start out unsaved.
     */
    @Id
    public long id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("displayRank")
    public int displayRank;

    @SerializedName("typeId")
    public String typeId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getDisplayRank() {
        return displayRank;
    }

    public void setDisplayRank(int displayRank) {
        this.displayRank = displayRank;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
