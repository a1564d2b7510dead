/*
 * Runnable that ends an advert nobody acted on: it saves an auto-dismiss advert property and an
 * Auto_Dismiss campaign event, then launches splash with no campaign item.
 */
package app.notifications.response.listeners

import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity
import com.selrivo.user.utilities.CommonUtility

class AutoDismissTask(private val activity: NotificationCampaignActivity) : Runnable {
    override fun run() {
        val ctaLink =
            activity.campaignItem?.action?.calltoAction
        activity.savePropertyForMetrics(
            "approval alert",
            CommonUtility.buildAdvertMap(
                "fullscreen advert",
                "auto dismiss",
                ctaLink
            )
        )
        activity.trackCampaignEvent("Auto_Dismiss", null)
        activity.launchSplash(null)
    }
}
