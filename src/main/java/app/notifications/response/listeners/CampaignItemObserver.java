/*
 * Picks one campaign item at random each time observed advertisement campaign data arrives, and
 * stores it on the response activity, where NetworkResponseObserver reads it. Null data, a null
 * item list or an empty list leave the earlier choice as it was.
 */
package app.notifications.response.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;

import java.util.Random;

public final class CampaignItemObserver implements Observer {
    public final NotificationResponseActivity activity;

    @Override
    public final void onChanged(Object obj) {
        NotificationResponseActivity activity = this.activity;
        AdvertisementCampaignData data = (AdvertisementCampaignData) obj;

        if (data != null) {
            if (data.getItems() != null) {
                Random random = new Random();
                if (!data.getItems().isEmpty()) {
                    // nextInt(size) returns 0 to size-1, so with 3 items the index is 0, 1 or 2;
                    // the empty check above is needed because nextInt(0) throws.
                    activity.campaignItem =
                            data.getItems().get(random.nextInt(data.getItems().size()));
                }
            }
        }
    }

    public CampaignItemObserver(NotificationResponseActivity activity) {
        this.activity = activity;
    }
}
