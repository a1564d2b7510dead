/*
 * Handles a click on the edit-profile control of the settings screen. Once the activity reports it
 * is initialised, it swaps in the profile edit fragment and records an edit action for metrics.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.MyProfileEditFragment
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class EditProfileClickListener(private val activity: SettingsActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.isInitialised) {
            try {
                activity.replaceFragment(MyProfileEditFragment(), "MyProfileEditFragment", true)
            } catch (e: IllegalStateException) {
                Log.instance.logException(
                    "SettingsActivity", e.message, e
                )
            }
            activity.savePropertyForMetrics(
                "self profile",
                CommonUtility.buildActionAndStatusMap("edit", null)
            )
        }
    }
}
