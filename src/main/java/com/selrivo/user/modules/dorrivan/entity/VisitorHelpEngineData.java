package com.selrivo.user.modules.dorrivan.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pre-approval info reply: visiting help categories, known company names and other category
 * names.
 */
public class VisitorHelpEngineData {

    @SerializedName("categories")
    private List<VHCategoryEntity> categories;

    @SerializedName("companyNames")
    private List<String> companyNames;

    @SerializedName("otherCategories")
    private List<String> otherCategories;

    public List<VHCategoryEntity> getCategories() {
        return categories;
    }

    public List<String> getCompanyNames() {
        return companyNames;
    }

    public List<String> getOtherCategories() {
        return otherCategories;
    }
}
