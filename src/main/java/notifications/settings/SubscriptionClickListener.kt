/*
 * Opens the subscription plan flow on tap, passing the "notification settings" label and the host
 * activity. requireActivity throws IllegalStateException if the fragment is not attached.
 */
package notifications.settings

import android.view.View
import com.selrivo.user.common.navigation.model.SubscriptionPlanActionModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsFragment

internal class SubscriptionClickListener(
    private val fragment: NotificationSettingsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = fragment
        FeatureNavigation.performFeatureNavigationWithDefaults(
            SubscriptionPlanActionModel("notification settings", fragment.requireActivity())
        )
    }
}
