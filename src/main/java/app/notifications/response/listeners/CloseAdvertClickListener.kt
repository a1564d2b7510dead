/*
 * Handles the advert's close button: it logs a Closed campaign event and a dismiss advert
 * property, then launches splash with no campaign item, unlike a click on the advert itself.
 */
package app.notifications.response.listeners

import android.view.View
import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity
import com.selrivo.user.utilities.CommonUtility

class CloseAdvertClickListener(private val activity: NotificationCampaignActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.trackCampaignEvent("Closed", null)
        val ctaLink =
            activity.campaignItem?.action?.calltoAction
        activity.savePropertyForMetrics(
            "approval alert",
            CommonUtility.buildAdvertMap(
                "fullscreen advert",
                "dismiss",
                ctaLink
            )
        )
        activity.launchSplash(null)
    }
}
