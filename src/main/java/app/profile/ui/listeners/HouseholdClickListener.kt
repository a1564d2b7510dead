/*
 * Handles taps on the household entry in settings. It starts the household activity with the
 * intent that activity builds, then records a settings metric naming the visitor section and the
 * manage household action.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.utilities.CommonUtility

class HouseholdClickListener(private val activity: SettingsActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(HouseHoldActivity.buildIntent(activity))
        activity.savePropertyForMetrics(
            "settings", CommonUtility.buildKeyValueMap(
                "visitor section",
                "manage household"
            )
        )
    }

}
