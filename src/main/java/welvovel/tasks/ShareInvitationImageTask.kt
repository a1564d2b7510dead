/*
 * Saves an invitation bitmap to a file, turns it into a content Uri through FileProvider and opens
 * a share chooser with the image and text. If saving fails, the task logs and stops before
 * building any intent.
 */
package welvovel.tasks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.utilities.BusinessException
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

internal class ShareInvitationImageTask(private val action: Action) : Runnable {
    override fun run() {
        val action = action as MoveInOutStatusAction.ShareImage

        val uri: Uri?
        //Save Bitmap to File
        val passFile = KotlinUtils.saveGatePassImage(action.context, action.bitmap, action.passcode)
        // A null result means the image was not saved.
        if (passFile != null) {
            //File saved
            Log.v(
                TAG,
                "Image saved to the gallery!"
            )
            // The authority string must match a FileProvider declared by the app, or getUriForFile
            // throws.
            uri =
                FileProvider.getUriForFile(action.context, "com.selrivo.user.bah.provider", passFile)
        } else {
            val message = "Oops! Image could not be saved."
            Log.d(TAG, message, BusinessException(message))
            return
        }

        //Share the Invitation
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Invitation")
        shareIntent.putExtra(Intent.EXTRA_TEXT, action.text)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        // Read permission lets the receiving app open the content Uri without file access of its
        // own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // If no app can handle the chooser, the error is only logged.
        try {
            (action as MoveInOutStatusAction.ShareImage).context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Share using"
                )
            )
        } catch (e: ActivityNotFoundException) {
            Log.d(TAG, e.message, e)
        }
    }

    companion object {
        private const val TAG = "MoveInStatusViewModel"
    }
}
