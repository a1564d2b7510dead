/*
 * Deletes the temporary file mapped to the model's id and removes its entry from the manager's
 * tempFiles map.
 */
package app.fileupload.tasks

import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.FileUploadModel

class DeleteTempFileTask(
    private val manager: FileUploadManager,
    private val model: FileUploadModel
) : Runnable {
    override fun run() {
        val file = manager.tempFiles[model.id]
        file?.let {
            // If the file is already gone from disk, its entry stays in the map.
            if (it.exists()) {
                manager.tempFiles.remove(model.id)
                it.delete()
            }
        }
    }
}
