package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One category of the society info centre with its contacts.
 */
data class SocietyHelpListCategoryPojo(
    @Expose
    @SerializedName("category_id")
    val categoryId: String?,

    @Expose
    @SerializedName("category_name")
    val categoryName: String?,

    @Expose
    @SerializedName("contacts")
    val contacts: List<SocietyHelpListContactPojo>?
)
