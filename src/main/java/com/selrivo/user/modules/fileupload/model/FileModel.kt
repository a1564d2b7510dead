/*
 * One document entry for a presigned-URL request, with Gson writing each property under its
 * snake_case key.
 */
package com.selrivo.user.modules.fileupload.model

import com.google.gson.annotations.SerializedName

data class FileModel(
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("mime_type")
    val mimeType: String,
    @SerializedName("doc_type")
    val docType: String?,
    @SerializedName("type")
    val type: String?
)
