package com.selrivo.user.modules.fileupload.event.manager

import com.selrivo.user.modules.fileupload.model.FileUploadModel

/** Manager event: the upload of one file failed. */
interface IFileUploadFailureManagerEvent {
    val fileUploadModel: FileUploadModel
}
