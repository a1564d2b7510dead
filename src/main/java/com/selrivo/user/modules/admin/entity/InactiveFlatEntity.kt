package com.selrivo.user.modules.admin.entity

import com.google.gson.annotations.SerializedName

/**
 * The society's flats that do not use the app, by building.
 */
data class InactiveFlatEntity(
    @SerializedName("flatlist") val flatlist: List<Flatlist>?
)
