/*
 * Opens the terms page in a custom tab over the settings screen, then records the tap through the
 * activity, once for metrics and once for analytics with the side menu as its source.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class TermsAndConditionsClickListener(private val activity: SettingsActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        CustomTabHelper.openCustomTab("https://company.example/terms-and-conditions/", activity)
        activity.saveActionForMetrics("privacy policy")
        activity.saveActionForAnalytics(
            "mg_open_privacy_policy", "side_menu",
            "mg_sideMenuPage"
        )
    }

}
