package app.fileupload.tasks

import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.manager.SaveFilesAndUploadListener
import com.selrivo.user.modules.fileupload.model.FileUploadModel
import com.selrivo.user.modules.fileupload.model.UploadType

/**
 * A Runnable task that saves a list of files with [FileUploadManager.SaveFiles]
 * and hands the result to a [SaveFilesAndUploadListener].
 *
 * @param files The list of `FileUploadModel` objects to be saved.
 * @param manager The `FileUploadManager` instance.
 * @param uploadType The type of the upload.
 * @param documentType The type of the document being uploaded.
 */
class SaveFilesAndUploadTask(
    private val files: List<FileUploadModel>,
    private val manager: FileUploadManager,
    private val folder: String?,
    private val userId: String?,
    private val uploadType: UploadType,
    private val documentType: SelriVoConstant.DocumentType?
) : Runnable {
    override fun run() {
        // Create a file-saving task with a listener that receives its result.
        val saveFilesTask = FileUploadManager.SaveFiles(
            files,
            SaveFilesAndUploadListener(manager, files, folder, userId, uploadType, documentType)
        )
        // run() is called directly, so saving happens on this task's own thread. The listener gets
        // the same files, folder, user and types, so the follow-up step uses exactly what was
        // saved.
        saveFilesTask.run()
    }
}
