/*
 * Each tap saves a "settings" metrics action and an analytics event, then starts SettingsActivity
 * from the home screen. createIntent gets a null second argument.
 */
package dashboard.ui.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SettingsClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.saveActionForMetrics("settings")
        activity.saveActionForAnalytics("mg_open_settings", "settings", "mg_dashboard")
        this.activity.startActivity(SettingsActivity.createIntent(activity, null))
    }
}
