package com.selrivo.user.modules.flats.entity

import com.google.gson.annotations.SerializedName

/**
 * One household section: its id names the section, items are its members or things.
 */
data class HouseholdTile(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<Item>?,
    @SerializedName("show_button") val showButton: Boolean?
) {
    data class Item(
        @SerializedName("text") val text: String?,
        @SerializedName("image_url") val imageUrl: String?
    )
}
