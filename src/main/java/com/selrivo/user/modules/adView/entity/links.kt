/*
 * One candidate URL; AdViewEngine prefers the entry whose deviceOs is "N".
 */
package com.selrivo.user.modules.adView.entity

import com.google.gson.annotations.SerializedName

data class links(
    @SerializedName("device_os")
    val deviceOs: String,
    @SerializedName("url")
    val url: String
)
