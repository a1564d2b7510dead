package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The society info centre's contacts, grouped by category. es is the server's status code, "0"
 * when the centre is available.
 */
data class SocietyHelpListData @JvmOverloads constructor(
    @Expose
    @SerializedName("data")
    val societyHelpListData: List<SocietyHelpListCategoryPojo>?,

    @Expose
    @SerializedName("es")
    val es: String? = null
)
