/*
 * Gathers the optional pieces that make up one content type, each mapped from its snake_case JSON
 * key and made Parcelable by @Parcelize; every field is nullable, so a payload missing any key
 * still parses.
 */
package com.selrivo.adsdk.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both the template list and each element in it may be null.
 */
@Parcelize
data class TypeContent(
    @Expose
    @SerializedName("image_template")
    val imageTemplates: List<ImageTemplate?>?,

    @Expose
    @SerializedName("scratch_section_attributes")
    val scratchSectionAttribute: ScratchSectionAttribute?,

    @Expose
    @SerializedName("form_description")
    val formDescription: String?,

    @Expose
    @SerializedName("form_brand_name")
    val formBrandName: String?,

    @Expose
    @SerializedName("attributes")
    val attributes: Attributes?,

    @Expose
    @SerializedName("card_layout")
    val cardLayout: CardLayout?,

    @Expose
    @SerializedName("header")
    val header: Header?,

    ):Parcelable
