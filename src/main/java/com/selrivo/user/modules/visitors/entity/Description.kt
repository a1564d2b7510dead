/*
 * Gson model holding a nullable value and a static picture, read from same-named JSON keys.
 */
package com.selrivo.user.modules.visitors.entity

import com.google.gson.annotations.SerializedName

data class Description (
        @SerializedName("value")
        val value: String?,
        @SerializedName("staticPic")
        val staticPic: String?
    )
