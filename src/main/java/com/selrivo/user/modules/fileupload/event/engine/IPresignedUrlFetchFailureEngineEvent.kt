package com.selrivo.user.modules.fileupload.event.engine

import com.selrivo.user.modules.fileupload.model.FileUploadModel

/** Engine event: no upload URLs could be had for fileUploadModels; message says why. */
interface IPresignedUrlFetchFailureEngineEvent {
    val fileUploadModels: MutableList<FileUploadModel>
    val message: String
}
