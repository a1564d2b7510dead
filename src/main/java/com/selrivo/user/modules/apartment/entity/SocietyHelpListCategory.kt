package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A category name the server suggests when a contact is added.
 */
data class SocietyHelpListCategory(
    @Expose
    @SerializedName("category_name")
    val categoryName: String?
)
