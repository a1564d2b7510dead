/*
 * On click, opens the subscription plan feature from SettingsActivity by passing FeatureNavigation
 * an action model tagged "settings" together with the activity; the clicked view is not used.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.SubscriptionPlanActionModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.userprofile.ui.SettingsActivity

class SubscriptionPlanClickListener(private val activity: SettingsActivity) : View.OnClickListener {

    override fun onClick(it: View?) {
        FeatureNavigation.performNavigation(
            SubscriptionPlanActionModel(
                "settings", activity
            ))
    }

}
