/*
 * Runnable that cancels the upload behind a document item by its upload id. It throws
 * NullPointerException if fileUploadModel is null.
 */
package d.h.b.d.l.c.c.welvovel.tasks

import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload

class RemoveDocItemTask(private val item: DocumentUpload) : Runnable {

    override fun run() {
        FileUploadManager.instance.cancelUpload(item.fileUploadModel!!.id)
    }
}
