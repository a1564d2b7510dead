/*
 * Handles a tap on the full-screen advert of NotificationCampaignActivity. When a campaign item is
 * set, it sends a banner-clicked metric and a Clicked campaign event and saves an advert-click
 * property. It then hits the item's BUTTON_CLICK tracker URL on the view model's business executor
 * and passes the item to launchSplash.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.modules.metrics.utils.DCMUtils
import com.selrivo.user.modules.notifications.entity.CampaignTracker
import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity
import com.selrivo.user.utilities.CommonUtility
import app.notifications.runnables.TrackerUrlHitRunnable

class AdvertClickListener(private val activity: NotificationCampaignActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap before any campaign item is chosen does nothing, not even a splash launch.
        if (activity.campaignItem != null) {
            activity.sendMetrics("BANNER_CLICKED")
            activity.trackCampaignEvent("Clicked", null)
            val ctaLink =
                activity.campaignItem?.action?.calltoAction
            activity.savePropertyForMetrics(
                "approval alert",
                CommonUtility.buildAdvertMap(
                    "fullscreen advert",
                    "advert click",
                    ctaLink
                )
            )

            val trackers: List<CampaignTracker?>? = activity.campaignItem?.trackers
            // Only the first tracker whose eventType is BUTTON_CLICK is used. A null tracker list,
            // no match, or a match with a null url skips the hit, but launchSplash still runs.
            val buttonClickTracker =
                trackers?.firstOrNull{it?.eventType == "BUTTON_CLICK"}
            buttonClickTracker?.url?.let {
                val url =
                    DCMUtils.addCacheBuster(it)
                activity.viewModel.businessExecutor
                    .execute(
                        TrackerUrlHitRunnable(
                            url
                        )
                    )
            }
            activity.launchSplash(activity.campaignItem)
        }
    }
}
