package com.selrivo.user.modules.fileupload.event.manager

import com.selrivo.user.modules.fileupload.model.FileUploadModel

/** Manager event: one file was uploaded; downloadUrl is where it can now be read. */
interface IFileUploadSuccessManagerEvent {
    val fileUploadModel: FileUploadModel
    val downloadUrl: String
}
