/*
 * Runnable that stores a freshly fetched campaign result for a user and flat pair. Non-null data
 * is saved through the manager's advertisement database controller and then reposted on the event
 * bus as a manager success event. Null data clears the stored campaign for that pair and posts
 * nothing.
 */
package notifications.manager.callbacks;

import com.selrivo.user.modules.notifications.events.engine.IAdvertisementCampaignDataEngineSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.IAdvertisementCampaignDataManagerSuccessEvent;
import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class CampaignDataUpdater implements Runnable {

    public final NotificationManager manager;
    public final IAdvertisementCampaignDataEngineSuccessEvent engineEvent;

    public CampaignDataUpdater(NotificationManager manager, IAdvertisementCampaignDataEngineSuccessEvent engineEvent) {
        this.manager = manager;
        this.engineEvent = engineEvent;
    }

    @Override
    public void run() {
        if (engineEvent.getAdvertisementCampaignData() != null){
            manager.advertisementDbController.storeAdvertisementCompaignData(engineEvent.getAdvertisementCampaignData(), engineEvent.getUserId(), engineEvent.getFlatId());
            // The store completes before the post, and the posted lambda reads the engine event
            // again each time it is called.
            manager.eventbus.post((IAdvertisementCampaignDataManagerSuccessEvent) () -> engineEvent.getAdvertisementCampaignData());
        }else {
            manager.advertisementDbController.clearAvertisementCompaignData(engineEvent.getUserId(), engineEvent.getFlatId());
        }
    }
}
