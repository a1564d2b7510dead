/*
 * Forwards any click on its view to the settings activity's openSubscriptionPlans, ignoring which
 * view was clicked.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class MyPlansClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openSubscriptionPlans()
    }
}
