/*
 * A category of community tiles from JSON, plus a flat ID and a view count that defaults to zero.
 */
package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.SerializedName

data class CommunityCategory(
    @SerializedName("category_type")
    val categoryTitle:String,
    @SerializedName("tiles")
    val communityItems:List<Community>,
    var flatID:String,
    var viewCount:Int = 0
)
