package com.selrivo.user.modules.admin.entity

import com.google.gson.annotations.SerializedName

/**
 * A building with the flats in it that do not use the app. showList is the screen's own
 * expanded flag.
 */
data class Flatlist(
    @SerializedName("buildingname") val buildingname: String?,
    @SerializedName("flats") val flats: List<String>,
    var showList: Boolean = false
)
