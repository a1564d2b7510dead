/*
 * Gson model grouping Results under one search category.
 */
package com.selrivo.user.modules.search.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON key categoryId maps to property categoryID; count is parsed separately, so it need not
 * equal the size of results.
 */
data class SearchResult(

        @Expose
        @SerializedName("categoryName")
        val categoryName: String? = null,

        @Expose
        @SerializedName("categoryId")
        val categoryID: String? = null,

        @Expose
        @SerializedName("results")
        val results: ArrayList<Results>? = null,

        @Expose
        @SerializedName("count")
        val count: Long? = null
)
