/*
 * Models one document upload that can be passed between Android components; type, image, id and
 * state map to JSON keys through Gson.
 */
package com.selrivo.user.modules.welvovel.entity.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import kotlinx.android.parcel.Parcelize

/**
 * flatId, societyId and fileUploadModel have no JSON key; only flatId and societyId are read-only.
 */
@Parcelize
data class DocumentUpload(

    @field:SerializedName("type")
    var type : String ,

    @field:SerializedName("image")
    var image: String?,

    @field:SerializedName("id")
    var id: String?,

    @field:SerializedName("state")

    var state:  Int ,

    val flatId : String ,

    val societyId : String,

    var fileUploadModel: FileUploadModel?
) : Parcelable
