/*
 * Record of one delivery company entry, stored by ObjectBox and read from or written to JSON by
 * Gson. Several @SerializedName keys differ from the field names, so dpname fills companyName,
 * date fills dateSaved and isRecent fills isRecentSearchItem.
 */
package com.selrivo.user.modules.dorrivan.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class CompanyRecentSearchItem{
    @Expose
    @SerializedName("companyId")
    public String companyId;

    @Expose
    @SerializedName("dpname")
    public String companyName;

    /**
     * Kept as the raw string from JSON; it is not parsed into a number here.
     */
    @Expose
    @SerializedName("date")
    public String dateSaved;

    @Expose
    @SerializedName("dpgroup")
    public String dpGroup;

    @Expose
    @SerializedName("dplogo")
    public String dpLogo;

    @Expose
    @SerializedName("isRecent")
    private boolean isRecentSearchItem ;

    @Id
    private long id;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDateSaved() {
        return dateSaved;
    }

    public String getDpGroup() {
        return dpGroup;
    }

    public String getDpLogo() {
        return dpLogo;
    }

    public long getId() {
        return id;
    }

    public boolean isRecentSearchItem() {
        return isRecentSearchItem;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDateSaved(String dateSaved) {
        this.dateSaved = dateSaved;
    }

    public void setDpGroup(String dpGroup) {
        this.dpGroup = dpGroup;
    }

    public void setDpLogo(String dpLogo) {
        this.dpLogo = dpLogo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRecentSearchItem(boolean recentSearchItem) {
        isRecentSearchItem = recentSearchItem;
    }
}
