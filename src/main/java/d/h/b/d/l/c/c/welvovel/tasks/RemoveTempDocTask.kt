/*
 * Runnable that cancels a temporary document's upload by its upload id. It throws
 * NullPointerException when fileUploadModel is null.
 */
package d.h.b.d.l.c.c.welvovel.tasks

import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload

class RemoveTempDocTask(private val tempDoc: DocumentUpload) : Runnable {

    override fun run() {
        FileUploadManager.instance.cancelUpload(tempDoc.fileUploadModel!!.id)
    }
}
