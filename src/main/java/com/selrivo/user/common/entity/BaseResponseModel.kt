/*
 * Open Gson response base with nullable es and message fields, defaulting null.
 */
package com.selrivo.user.common.entity

import com.google.gson.annotations.SerializedName

open class BaseResponseModel(
    @SerializedName("es") val es: String? = null,
    @SerializedName("message")
    val message: String? = null
)
