/*
 * A Runnable that saves the action's gate-pass bitmap to an image file and offers it through the
 * system share chooser with the action's text. It builds a content URI for the file through
 * FileProvider. It then creates an ACTION_SEND intent carrying a subject, the text and the image
 * stream, grants the receiving app read access, and starts a chooser from the action's context. If
 * the image cannot be saved, it only logs an error. If no app can take the share, the exception is
 * logged and not thrown.
 */
package welvovel.tasks

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.utilities.BusinessException
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

class ShareImageTask(private val action: Action) : Runnable {

    override fun run() {
        val utils = KotlinUtils.Companion
        action as MoveInOutStatusAction.ShareImage
        // A null return means the image was not saved, which leads to the error branch below.
        val imagePath = utils.saveGatePassImage(action.context, action.bitmap, action.passcode)
        if (imagePath != null) {
            Log.debug("MoveOutStatusViewModel", "Image saved to the gallery!")
            // The authority string must match a FileProvider declared by the app, otherwise
            // getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(action.context, "com.selrivo.user.bah.provider", imagePath)
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share Invitation")
            intent.putExtra(Intent.EXTRA_TEXT, action.text)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/*"
            // Without this flag, the app chosen to receive the share could not open the content
            // URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                (action as MoveInOutStatusAction.ShareImage).context.startActivity(Intent.createChooser(intent, "Share using"))
            } catch (e: ActivityNotFoundException) {
                Log.error("MoveOutStatusViewModel", e.message, e)
            }
        } else {
            Log.error("MoveOutStatusViewModel", "Oops! Image could not be saved.", BusinessException("Oops! Image could not be saved."))
        }
    }
}
