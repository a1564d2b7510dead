/*
 * Gson wrapper that maps the type_content key to a typeContent object.
 */
package com.selrivo.user.modules.adView.entity

import com.google.gson.annotations.SerializedName

data class mediaContent(
    @SerializedName("type_content")
    val typeContent: typeContent
)
