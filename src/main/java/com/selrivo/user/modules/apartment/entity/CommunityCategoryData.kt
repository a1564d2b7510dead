/*
 * A category of tiles parsed as CommunityItem values, tagged with a flat ID and no view count.
 */
package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.SerializedName

data class CommunityCategoryData(
    @SerializedName("category_type")
    val categoryTitle: String,
    @SerializedName("tiles")
    val communityItems: List<CommunityItem>,
    var flatID: String
)
