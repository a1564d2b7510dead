/*
 * Handles the result of an activity launched from the settings screen and, when it returns
 * RESULT_OK with a true showPopup extra, adds ShareOnWhatsAppFragment to the activity.
 */
package app.profile.ui.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.modules.flats.ui.fragments.ShareOnWhatsAppFragment
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.logging.Log

class ShareOnWhatsAppResultCallback(private val activity: SettingsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = with(activity) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing result intent or missing extra counts as false, so no fragment is added.
            if (result.data?.getBooleanExtra("showPopup", false) == true) {
                // An IllegalStateException from addFragment is logged rather than thrown.
                try {
                    addFragment(ShareOnWhatsAppFragment(), "ShareOnWhatsAppFragment")
                } catch (e: IllegalStateException) {
                    Log.exception("SettingsActivity", e.message, e)
                }
            }
        }
    }
}
