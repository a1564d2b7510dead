/*
 * Runs once an upload has succeeded and sets the upload's download URL as the signed-in user's
 * image through the profile engine; the user id is null if no profile is loaded.
 */
package app.userprofile.tasks

import com.selrivo.user.app.AppController
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent
import com.selrivo.user.modules.userprofile.manager.UserProfileManager

class FileUploadSuccessTask(private val event: IFileUploadSuccessManagerEvent) : Runnable {
    override fun run() {
        UserProfileManager.instance.userProfileEngine
            .uploadUserImage(
                AppController.getInstance().userProfile?.userid,
                event.downloadUrl
            )
    }
}
