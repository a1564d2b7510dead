/*
 * Queues one household document for upload: when run, it passes the single file URI, with the user
 * and flat ids, to the file upload manager, tagged with the household upload type and household
 * document type.
 */
package app.userprofile.tasks

import android.net.Uri
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.fileupload.manager.FileUploadManager
import com.selrivo.user.modules.fileupload.model.UploadType

class HouseholdDocumentUploadTask(
    private val fileUri: Uri,
    private val userId: String?,
    private val flatId: String?
) : Runnable {
    override fun run() {
        FileUploadManager.instance.prepareFiles(
            listOf(fileUri),
            userId,
            flatId,
            UploadType.HOUSEHOLD,
            SelriVoConstant.DocumentType.HOUSEHOLD
        )
    }
}
