package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName

/** One home-screen section (PAYMENT, NEIGHBOURHOOD, STORES) and its tiles. */
data class SectionCategoryData(
    @SerializedName("type")
    val type: String?,
    @SerializedName("widgets")
    val widgets: ArrayList<Widgets>?
)
