/*
 * Shared success event with no payload: getAdvertisementCampaignData always returns null.
 * CampaignLoader posts it when nothing is cached, before scheduling a fetch.
 */
package notifications.manager.callbacks;

import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData;
import com.selrivo.user.modules.notifications.events.manager.IAdvertisementCampaignDataManagerSuccessEvent;

public final class EmptyCampaignDataSuccess implements IAdvertisementCampaignDataManagerSuccessEvent {

    public static final EmptyCampaignDataSuccess INSTANCE = new EmptyCampaignDataSuccess();

    @Override
    public AdvertisementCampaignData getAdvertisementCampaignData() {
        return null;
    }
}
