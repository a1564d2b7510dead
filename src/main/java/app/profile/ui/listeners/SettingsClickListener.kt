/*
 * Each tap on the attached view opens the resident profile through the settings activity.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SettingsClickListener(private val activity: SettingsActivity) : View.OnClickListener{
    override fun onClick(view: View?) {
        activity.openResidentProfile()
    }
}
