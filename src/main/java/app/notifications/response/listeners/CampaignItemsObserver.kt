/*
 * Receives campaign data from LiveData, picks one of its items at random, stores it on the
 * activity and asks the activity to set up the advert.
 */
package app.notifications.response.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData
import com.selrivo.user.modules.notifications.entity.CampaignItem
import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity
import java.util.Random

class CampaignItemsObserver(private val activity: NotificationCampaignActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val campaign = o as AdvertisementCampaignData?
        val items: List<CampaignItem>? = campaign?.items
        if (items != null) {
            val r = Random()
            if (!items.isEmpty()) {
                // nextInt(size) gives 0 to size-1, so with three items index 0, 1 or 2 is chosen;
                // the empty check keeps nextInt from getting zero, which throws.
                activity.campaignItem = items[r.nextInt(items.size)]
                activity.setupAdvert()
            }
        }
    }
}
