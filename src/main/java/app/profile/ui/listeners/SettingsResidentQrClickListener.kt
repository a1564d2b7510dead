/*
 * Sends a click to FeatureNavigation as a ResidentQrCode request carrying the source name
 * "SettingsActivity", the activity and its active flat, which may be null.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.ResidentQrCode
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SettingsResidentQrClickListener(val settingsActivity: SettingsActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        FeatureNavigation.performFeatureNavigation(ResidentQrCode(
            "SettingsActivity",
            settingsActivity,
            settingsActivity.activeFlat
        ))
    }
}
