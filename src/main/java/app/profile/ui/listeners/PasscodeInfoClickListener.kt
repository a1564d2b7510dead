/*
 * Shows the passcode information popup on SettingsActivity for any click, whatever view was
 * clicked.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

//PasscodeInfoClickListener
class PasscodeInfoClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showPasscodeInfoPopup()
    }
}
