/*
 * A Runnable that cancels a document's upload through FileUploadManager, using its file-upload
 * model id. It throws if the document has no file-upload model.
 */
package welvovel.tasks

import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload

class DeleteUploadedDocumentTask(private val item: DocumentUpload) : Runnable {

    override fun run() {
        FileUploadManager.instance.cancelUpload(item.fileUploadModel!!.id)
    }
}
