package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.modules.userprofile.ui.LogoutConfirmationListener

class LogoutClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only asks for confirmation. LogoutConfirmationListener handles the Yes/No choice; no logout
        // happens in this method.
        activity.showAlertDialog(
            activity, "Logout!", "Are you sure you want to logout?", "Yes", "No", LogoutConfirmationListener(activity))
    }
}
