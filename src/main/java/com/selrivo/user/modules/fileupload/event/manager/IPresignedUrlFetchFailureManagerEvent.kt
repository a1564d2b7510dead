package com.selrivo.user.modules.fileupload.event.manager

import com.selrivo.user.modules.fileupload.model.FileUploadModel

/** Manager event: none of fileUploadModels could be uploaded, for want of upload URLs. */
interface IPresignedUrlFetchFailureManagerEvent {
    val fileUploadModels: List<FileUploadModel>
    val message: String
}
