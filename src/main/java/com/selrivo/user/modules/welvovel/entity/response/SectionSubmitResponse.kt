package com.selrivo.user.modules.welvovel.entity.response

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a section submit; id is the id of the entry saved.
 */
data class SectionSubmitResponse(
    @SerializedName("es") val es: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("id") val id: String?
)
