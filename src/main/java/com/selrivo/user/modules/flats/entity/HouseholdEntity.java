/*
 * An ObjectBox entity pairing a flat identifier with one serialized string. HouseholdEntityCursor
 * writes both strings and stores the assigned id back through setId.
 */
package com.selrivo.user.modules.flats.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class HouseholdEntity {

    /**
     * Starts at 0 on a new object; HouseholdEntityCursor.put replaces it with the id returned by
     * the store.
     */
    @Id
    private long id;

    public String flatId;
    public String serializedData;

    public String getFlatId() {
        return flatId;
    }

    public long getId() {
        return id;
    }

    public String getSerializedData() {
        return serializedData;
    }

    public void setFlatId(String flatId) {
        this.flatId = flatId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSerializedData(String serializedData) {
        this.serializedData = serializedData;
    }
}
