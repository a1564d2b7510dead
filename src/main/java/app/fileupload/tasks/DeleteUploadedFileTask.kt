/*
 * Deletes the file that tempFiles holds for the model's id and removes that entry, as
 * DeleteTempFileTask does.
 */
package app.fileupload.tasks

import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.FileUploadModel

class DeleteUploadedFileTask(
    private val manager: FileUploadManager,
    private val model: FileUploadModel
) : Runnable {
    override fun run() {
        val file = manager.tempFiles[model.id]
        file?.let {
            // A missing id, or a file already gone from disk, leaves the map unchanged.
            if (it.exists()) {
                manager.tempFiles.remove(model.id)
                it.delete()
            }
        }
    }
}
