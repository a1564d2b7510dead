/*
 * Abstract base for entries that carry a temporary id and a saved timestamp, leaving name and data
 * type to each subclass; dateSaved stays 0 until it is set.
 */
package com.selrivo.user.modules.dorrivan.entity;

public abstract class BaseVHelpOtherEntity {

    public String tempId;
    public long dateSaved = 0;

    public abstract String getName();
    public abstract void setName(String name);
    public abstract int getDataType();

    public long getDateSaved() {
        return dateSaved;
    }

    public String getTempId() {
        return tempId;
    }

    public void setDateSaved(long dateSaved) {
        this.dateSaved = dateSaved;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

}
