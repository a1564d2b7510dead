/*
 * Loads the cached campaign for a user and flat and posts it on the event bus. With a cache, an
 * expired expiry schedules ClearExpiredCampaignRunnable, and items past their end time are dropped
 * before a CampaignDataSuccess is posted. Without a cache, an empty success is posted and a fetch
 * is scheduled on the business executor.
 */
package notifications.manager.callbacks;

import android.text.TextUtils;

import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData;
import com.selrivo.user.modules.notifications.entity.CampaignItem;
import com.selrivo.user.modules.notifications.manager.NotificationManager;

import java.util.ArrayList;

public final class CampaignLoader implements Runnable {

    public final NotificationManager manager;
    public final String userId;
    public final String flatId;
    public final String sourceId;
    public final String type;
    public final String tag;
    public final String title;

    public CampaignLoader(NotificationManager manager, String userId, String flatId, String sourceId, String type, String tag, String title) {
        this.manager = manager;
        this.userId = userId;
        this.flatId = flatId;
        this.sourceId = sourceId;
        this.type = type;
        this.tag = tag;
        this.title = title;
    }

    @Override
    public void run() {
        AdvertisementCampaignData advertisementCampaignData = manager.advertisementDbController.getAdvertisementCompaignData(userId, flatId);
        if (advertisementCampaignData != null) {
            // A null or empty expiry skips the expiry check, and a non-numeric one makes parseLong
            // throw out of run.
            if (!TextUtils.isEmpty(advertisementCampaignData.getExpires_on())){
                // expiry is stored in seconds
                long expTime = Long.parseLong(advertisementCampaignData.getExpires_on()) * 1000;
                // Expired data is still filtered and posted below, since the clear runs separately
                // on the executor.
                if (expTime < System.currentTimeMillis()) {
                    manager.businessExecutor.execute(new ClearExpiredCampaignRunnable(manager, userId, flatId, sourceId, type, tag, title));
                }
            }

            AdvertisementCampaignData advertisementCampaignDataNew = null;
            ArrayList<CampaignItem> campaignItems = new ArrayList<>();
            if (advertisementCampaignData.getItems() != null) {
                for (CampaignItem item : advertisementCampaignData.getItems()) {
                    // End times are in seconds, and an item is kept while endTime times 1000 is at
                    // least the current millis. For example, endTime 100 gives 100000 ms, already
                    // past, so the item is dropped. Items with no end time are always kept.
                    if (item.getEndTime() != null) {
                        final long endTime = Long.parseLong(item.getEndTime());
                        if ((endTime * 1000) >= System.currentTimeMillis()) campaignItems.add(item);
                    } else {
                        campaignItems.add(item);
                    }
                }
                // The count argument is the kept item count as a string, for example "0" when
                // every item has ended. A null item list leaves this null, so a null payload is
                // posted.
                advertisementCampaignDataNew = new AdvertisementCampaignData(String.valueOf(campaignItems.size()), campaignItems, advertisementCampaignData.getExpires_on());
            }
            manager.eventbus.post(new CampaignDataSuccess(advertisementCampaignDataNew));
        } else {
            // Subscribers get a null result at once, before the fetch is even scheduled.
            manager.eventbus.post(EmptyCampaignDataSuccess.INSTANCE);
            manager.businessExecutor.execute(new FetchCampaignDataRunnable(manager, userId, flatId, sourceId, type, tag, title));
        }
    }
}
