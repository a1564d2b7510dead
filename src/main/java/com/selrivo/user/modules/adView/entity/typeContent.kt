/*
 * Gson wrapper mapping link_template, one step on the path to the links.
 */
package com.selrivo.user.modules.adView.entity

import com.google.gson.annotations.SerializedName

data class typeContent(
    @SerializedName("link_template")
    val linkTemplate: linkTemplate
)
