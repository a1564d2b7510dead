/*
 * Request body for presigned URLs, carrying the user id, optional flat and society ids, and one
 * FileModel per document.
 */
package com.selrivo.user.modules.fileupload.model

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, but Gson still serializes them through reflection.
 */
data class PresignedUrlFetchRequestModel(
    @SerializedName("userid")
    private val userId: String,
    @SerializedName("flatid")
    private val flatId: String?,
    @SerializedName("societyid")
    private val societyId: String?,
    @SerializedName("docs")
    private val docs: List<FileModel>
)
