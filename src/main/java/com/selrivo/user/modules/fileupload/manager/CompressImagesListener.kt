/*
 * Hands the models that survived compression to FileUploadManager.uploadDocuments, which runs
 * later on the manager's business executor, along with the upload settings this listener stored
 * when prepareFiles created it.
 */
package com.selrivo.user.modules.fileupload.manager

import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.modules.fileupload.model.UploadType

class CompressImagesListener(private val fileUploadManager: FileUploadManager, private val description:String?, private val folderName:String?, private val uploadType: UploadType, private val documentType: SelriVoConstant.DocumentType?):
    FileUploadManager.CompressFiles.Listener {
    override fun onCompressed(models: List<FileUploadModel>) {
        // Enqueuing keeps the presigned-URL request off the compression loop; the stored values
        // are passed on in the order they were given to the constructor.
        fileUploadManager.businessExecutor.enqueue {
            fileUploadManager.uploadDocuments(models, description, folderName, uploadType, documentType)
        }
    }

}
