package com.selrivo.user.modules.elvedex.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a helper's gate-pass history: the items given out on this page, its size, the page
 * number and the total across pages.
 */
public class GatepassHistory {

    @Expose @SerializedName("given_items") private List<GivenItem> givenItems;
    @Expose @SerializedName("count") private int count;
    @Expose @SerializedName("page_number") private int pageNumber;
    @Expose @SerializedName("total_count") private int totalCount;

    public List<GivenItem> getGivenItems() { return givenItems; }
    public void setGivenItems(List<GivenItem> givenItems) { this.givenItems = givenItems; }
    public int getCount() { return count; }
    public int getPageNumber() { return pageNumber; }
    public int getTotalCount() { return totalCount; }
}
