/*
 * Saves a gate-pass bitmap through KotlinUtils, wraps the saved file in a FileProvider content URI
 * and opens a share chooser with the action's text and the image. Before starting the chooser it
 * clears the loading state and posts a Dismiss effect on the share view model. If no app can
 * handle the share, it posts a red toast; if the save fails, it only logs.
 */
package d.h.b.d.l.c.c.welvovel.tasks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.ParentViewState
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.ShareGatepassViewModel
import com.selrivo.user.utilities.BusinessException
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import java.io.File

class ShareImageTask(
    private val action: Action,
    private val shareViewModel: ShareGatepassViewModel,
    private val parentViewState: ParentViewState
) : Runnable {

    override fun run() {
        // Throws ClassCastException unless the action is MoveInOutStatusAction.ShareImage; it also
        // smart-casts action for its context, bitmap, passcode and text.
        action as MoveInOutStatusAction.ShareImage
        val imagePath: File? = KotlinUtils.saveGatePassImage(action.context, action.bitmap, action.passcode)
        if (imagePath != null) {
            Log.info("ShareGatepassViewModel", "Image saved to the gallery!")
            // getUriForFile throws IllegalArgumentException if this authority matches no declared
            // provider or the file lies outside that provider's configured paths.
            val uri: Uri = FileProvider.getUriForFile(
                action.context,
                "com.selrivo.user.bah.provider",
                imagePath
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share Invitation")
            intent.putExtra(Intent.EXTRA_TEXT, action.text)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/*"
            // Without this grant, the app chosen to receive the share cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                // postValue works from any thread. Loading is cleared and Dismiss is posted before
                // the chooser starts, and both stay posted even if startActivity throws.
                shareViewModel.viewState.postValue(parentViewState.copy(loading = false))
                shareViewModel.viewEffects.postValue(ParentViewEffect.Dismiss)
                action.context.startActivity(
                    Intent.createChooser(
                        intent,
                        "Share using"
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Log.error("ShareGatepassViewModel", e.message, e)
                shareViewModel.viewEffects.postValue(ParentViewEffect.ShowRedToast("Something went wrong. Please try again"))
            }
        } else {
            // On this path nothing is posted to viewState or viewEffects; the exception is only
            // logged.
            val businessException =
                BusinessException("Oops! Image could not be saved.")
            Log.error("ShareGatepassViewModel", "Oops! Image could not be saved.", businessException)
        }
    }
}
