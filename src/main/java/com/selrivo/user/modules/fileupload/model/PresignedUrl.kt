/*
 * One entry of the presigned-URL response: a file name with its presigned URL, download URL and
 * expiry, all kept as strings.
 */
package com.selrivo.user.modules.fileupload.model

import com.google.gson.annotations.SerializedName

data class PresignedUrl(
    @SerializedName("file_name")
    var fileName: String,
    @SerializedName("pre_signed_url")
    var presignedUrl: String,
    @SerializedName("download_url")
    var downloadUrl: String,
    @SerializedName("expiry_time")
    var expiryTime: String
)
