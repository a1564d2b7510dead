/*
 * Response to a presigned-URL request, holding es, a message and the PresignedUrl list read from
 * pre_signed_links.
 */
package com.selrivo.user.modules.fileupload.model

import com.google.gson.annotations.SerializedName

data class PresignedUrlResponseModel(
    @SerializedName("es")
    var es: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("pre_signed_links")
    var presignedUrls: List<PresignedUrl>
)
