/*
 * Forwards the click to the settings activity, which opens the resident profile through
 * openResidentProfile.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SettingsActivityClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openResidentProfile()
    }
}
