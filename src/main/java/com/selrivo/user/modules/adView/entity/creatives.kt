/*
 * Gson mapping of one creative; the engine follows only its first mediaContent element toward the
 * links.
 */
package com.selrivo.user.modules.adView.entity

import com.google.gson.annotations.SerializedName

data class creatives(
    @SerializedName("id")
    val _id: String,
    @SerializedName("creatives_id")
    val creativesId: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("media_content")
    val mediaContent: List<mediaContent>
)
