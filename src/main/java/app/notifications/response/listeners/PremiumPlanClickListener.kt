/*
 * Handles a tap on the premium card. It logs a Society_Plan_Clicked event, then shows a
 * not-available popup to international users or navigates everyone else to the subscription plan
 * screen, and finally closes the campaign activity.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.SubscriptionPlanActionModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity
import com.selrivo.user.utilities.KotlinUtils

class PremiumPlanClickListener(private val activity: NotificationCampaignActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.trackCampaignEvent("Society_Plan_Clicked", null)
        if (KotlinUtils.isInternationalUser()) KotlinUtils.showGenericPopup(
            activity, activity.getString(R.string.not_available_for_your_region), activity.getString(
                R.string.society_and_user_plans_are_currently_not_available_in_your_region),
            activity.getString(R.string.got_it)) else FeatureNavigation.performNavigation(
            SubscriptionPlanActionModel(
                "PAC",
                activity
            )
        )
        // Marks the activity as launching elsewhere and clears every pending callback and message
        // on its handler, so nothing queued there runs after finish.
        activity.isLaunchingExternal = true
        activity.handler.removeCallbacksAndMessages(null)
        activity.finish()
    }
}
