/*
 * Deletes the temporary file stored under an id in the manager's tempFiles map.
 */
package app.fileupload.tasks

import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.utilities.logging.Log

class DeleteFileByIdTask(private val manager: FileUploadManager, private val fileId: String) :
    Runnable {
    override fun run() {
        val file = manager.tempFiles[fileId]
        // An unknown id does nothing, and the map entry is removed even if delete() then fails.
        if (file != null) {
            Log.log("FileUploadManager", "deleting")
            manager.tempFiles.remove(fileId)
            file.delete()
        }
    }
}
