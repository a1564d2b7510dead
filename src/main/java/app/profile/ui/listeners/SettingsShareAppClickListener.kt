/*
 * Starts sharing the app through PlayUtils, then records the action twice: once as a metrics
 * action and once as an analytics event tagged with the side menu section and page.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.PlayUtils

class SettingsShareAppClickListener(val settingsActivity: SettingsActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        PlayUtils.shareApp(settingsActivity)
        settingsActivity.saveActionForMetrics("tell a friend about acme")
        settingsActivity.saveActionForAnalytics(
            "mg_selected_share_the_app",
            "side_menu",
            "mg_sideMenuPage"
        )
    }
}
