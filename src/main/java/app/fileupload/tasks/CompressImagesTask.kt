/*
 * Compresses the given temporary files by running FileUploadManager.CompressFiles, with a
 * CompressImagesListener built from the manager, folder, user id, upload type and document type to
 * receive the result.
 */
package app.fileupload.tasks

import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.fileupload.manager.CompressImagesListener
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.TempFileUploadModel
import com.selrivo.user.modules.fileupload.model.UploadType

class CompressImagesTask(
    private val files: List<TempFileUploadModel>,
    private val manager: FileUploadManager,
    private val folder: String?,
    private val userId: String?,
    private val uploadType: UploadType,
    private val documentType: SelriVoConstant.DocumentType?
) : Runnable {
    override fun run() {
        // The compressor's run() is called directly, on whatever thread runs this task.
        FileUploadManager.CompressFiles(
            files,
            CompressImagesListener(manager, folder, userId, uploadType, documentType)
        ).run()
    }
}
