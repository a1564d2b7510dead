/*
 * Home screen payload parsed by Gson: an optional card, a notice and an expires_by string, each
 * null when absent from the JSON.
 */
package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.apartment.entity.Notice

data class HomeScreenData(
    @SerializedName("card")
    val card: Card?,
    @SerializedName("notice")
    val notice: Notice?,
    @SerializedName("expires_by")
    val expires_by: String?
)
