package com.selrivo.user.modules.dashboard.entity

import com.google.gson.annotations.SerializedName

/** The payments, stores and neighbourhood sections of a flat, valid until expiresBy. */
data class SectionData(
    @SerializedName("section_category_list")
    val sectionCategoryList: ArrayList<SectionCategoryData>?,
    @SerializedName("flat_id")
    val flatId: String?,
    @SerializedName("expires_by")
    val expiresBy: String?
)
