/*
 * Runs FileUploadManager.uploadDocuments with the captured files, folder, user id, upload type and
 * document type when executed.
 */
package app.fileupload.tasks

import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.modules.fileupload.model.UploadType

/**
 * files and userId are public, so code holding the task can read which list and user it uploads
 * for.
 */
class UploadListTask(
    private val manager: FileUploadManager,
     val files: List<FileUploadModel>,
    private val folder: String?,
     val userId: String?,
    private val uploadType: UploadType,
    private val documentType: SelriVoConstant.DocumentType?
) : Runnable {
    override fun run() {
        manager.uploadDocuments(files, folder, userId, uploadType, documentType)
    }
}
