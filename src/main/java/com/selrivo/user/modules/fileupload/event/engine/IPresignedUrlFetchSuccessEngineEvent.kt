package com.selrivo.user.modules.fileupload.event.engine

import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.modules.fileupload.model.PresignedUrlResponseModel

/** Engine event: the server gave upload URLs for fileUploadModels, in the same order. */
interface IPresignedUrlFetchSuccessEngineEvent {
    val fileUploadModels: MutableList<FileUploadModel>
    val presignedUrlResponse: PresignedUrlResponseModel
}
