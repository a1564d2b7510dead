/*
 * Wraps one FileUploadManager.uploadDocuments call in a Runnable, so the upload runs on whichever
 * thread executes the task.
 */
package app.fileupload.tasks

import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.modules.fileupload.model.UploadType

class UploadFilesTask(
    private val manager: FileUploadManager,
    private val files: List<FileUploadModel>,
    private val folder: String?,
    private val userId: String?,
    private val uploadType: UploadType,
    private val documentType: SelriVoConstant.DocumentType?
) : Runnable {
    override fun run() {
        // The files, folder, user id, upload type and document type go to the manager unchanged.
        manager.uploadDocuments(files, folder, userId, uploadType, documentType)
    }
}
