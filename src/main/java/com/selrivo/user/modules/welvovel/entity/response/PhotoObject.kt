package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import kotlinx.android.parcel.Parcelize

/**
 * An uploaded file of a document: its URL, its type ("IMG", "PDF" or a MIME type) and its id.
 * fileUploadModel is set only while the file is being uploaded from this device; it stays on the
 * device (Gson leaves the transient field out), as the server keeps only the other three.
 */
@Parcelize
data class PhotoObject(
    @SerializedName("url") val url: String,
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?,
    @Transient val fileUploadModel: FileUploadModel?
) : Parcelable
