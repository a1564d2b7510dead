/*
 * Opens SecurityAlertListActivity from the settings activity on any click, using an explicit
 * intent with no extras; the clicked view is not read.
 */
package app.profile.ui.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertListActivity
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SecurityAlertListClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) = with(activity) {
        val securityAlertListActivityIntent = Intent(activity, SecurityAlertListActivity::class.java)
        startActivity(securityAlertListActivityIntent)
    }
}
