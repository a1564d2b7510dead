package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to an upvote or its undo.
 */
data class SaveLikeImpressionSuccess(
    @Expose
    @SerializedName("message")
    val message: String?
)
