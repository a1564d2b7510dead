/*
 * Observes a Flat and, when one arrives, stores it on the activity and sends a BANNER_VIEWED
 * metric. It then either shows the premium card with a PremiumPlanClickListener attached or hides
 * it.
 */
package app.notifications.response.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity
import com.selrivo.user.utilities.KotlinUtils

class PremiumBannerObserver(private val activity: NotificationCampaignActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val flat = o as Flat?
        if (flat != null) {
            activity.flat = flat
            activity.sendMetrics("BANNER_VIEWED")
            if (activity.flat == null) {
                activity.binding.cvPremium.hide()
            } else {
                // The premium card is only offered when the user has a combined plan status
                if (!KotlinUtils.isPremiumPlan() && !KotlinUtils.isInternationalUser()) {
                    val userProfile = AppController.getInstance().userProfile
                    if (userProfile?.combinedUserPlanStatus != null) {
                        activity.binding.cvPremium.show()
                        activity.binding.cvPremium.setOnClickListener(PremiumPlanClickListener(activity))
                        // Returning here is the only way past the hide call below.
                        return
                    }
                }
                // Reached when the user already has a premium plan, is an international user, or
                // has no profile or no combinedUserPlanStatus.
                activity.binding.cvPremium.hide()
            }
        }
    }

}
