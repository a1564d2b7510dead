/*
 * Sends any click to SettingsActivity.openSubscriptionPlans, whichever view was clicked.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

//SettingsItemClickListener
class SettingsItemClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openSubscriptionPlans()
    }
}
