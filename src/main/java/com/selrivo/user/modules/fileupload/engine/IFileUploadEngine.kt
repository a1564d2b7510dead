/*
 * Defines the upload engine contract: onStart prepares the engine, then fetchPresignedUrl requests
 * upload URLs for a batch of files.
 */
package com.selrivo.user.modules.fileupload.engine

import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.modules.fileupload.model.PresignedUrlFetchRequestModel

interface IFileUploadEngine {

    fun onStart()

    fun fetchPresignedUrl(
        requestModel: PresignedUrlFetchRequestModel,
        fileUploadModels: MutableList<FileUploadModel>
    )
}
