/*
 * Retries a failed settings load by reopening the resident profile through the activity.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SettingsRetryClickListener(val settingsActivity: SettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        settingsActivity.openResidentProfile()
    }
}
