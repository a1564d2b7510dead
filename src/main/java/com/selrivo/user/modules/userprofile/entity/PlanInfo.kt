/*
 * Maps one plan record from JSON via Gson and renames its keys; only the id may be null, and price
 * and duration are kept as strings.
 */
package com.selrivo.user.modules.userprofile.entity

import com.google.gson.annotations.SerializedName

data class PlanInfo(
    @SerializedName("id") val planId: String?,
    @SerializedName("name") val planName: String,
    @SerializedName("description") val description: String,
    @SerializedName("duration") val duration: String,
    @SerializedName("price") val price: String,
    @SerializedName("android_product_id") val androidProductId: String
)
