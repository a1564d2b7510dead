/*
 * Sends the whole batch copied by SaveFiles on to FileUploadManager.uploadDocuments through the
 * business executor once every copy attempt has finished.
 */
package com.selrivo.user.modules.fileupload.manager

import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.modules.fileupload.model.UploadType

class SaveFilesAndUploadListener(private val fileUploadManager: FileUploadManager, private val models:List<FileUploadModel>, private val description:String?,private val folderName:String?, private val type:UploadType, private val documentType: SelriVoConstant.DocumentType?):
    FileUploadManager.SaveFiles.Listener {
    override fun onSaved() {
        // onSaved fires after the copy loop, so all models are requested together with the stored
        // description, folder and type.
        fileUploadManager.businessExecutor.enqueue {
            fileUploadManager.uploadDocuments(models, description, folderName, type, documentType)
        }
    }
}
