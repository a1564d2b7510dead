/*
 * Forwards a click on the passcode card to the activity, which shows the passcode info popup.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class PasscodeCardClickListener(private val activity: SettingsActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showPasscodeInfoPopup()
    }
}
