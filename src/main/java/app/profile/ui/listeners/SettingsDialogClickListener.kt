/*
 * Forwards any click on its view to the settings activity's openResidentProfile; the clicked view
 * is not used.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SettingsDialogClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openResidentProfile()
    }
}
