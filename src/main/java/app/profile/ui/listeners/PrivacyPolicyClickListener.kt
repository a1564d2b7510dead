/*
 * Opens the privacy policy page in a custom tab when its view is tapped, then records the tap
 * twice: once as a metrics action and once as an analytics event for the side menu page.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class PrivacyPolicyClickListener(private val activity: SettingsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        CustomTabHelper.openCustomTab("https://company.example/privacy-policy/", activity)
        activity.saveActionForMetrics(
            "privacy policy"
        )
        activity.saveActionForAnalytics(
            "mg_open_privacy_policy", "side_menu",
            "mg_sideMenuPage"
        )
    }

}
