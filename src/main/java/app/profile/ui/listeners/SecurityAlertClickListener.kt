/*
 * On click, opens the security alert list screen from the settings activity, using an explicit
 * intent with no extras.
 */
package app.profile.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertListActivity
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SecurityAlertClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, SecurityAlertListActivity::class.java))
    }
}
