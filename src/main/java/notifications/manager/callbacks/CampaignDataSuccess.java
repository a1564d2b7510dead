/*
 * Immutable success event carrying campaign data. CampaignLoader posts it with the filtered data,
 * which is null when the cached data had no item list.
 */
package notifications.manager.callbacks;

import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData;
import com.selrivo.user.modules.notifications.events.manager.IAdvertisementCampaignDataManagerSuccessEvent;

public final class CampaignDataSuccess implements IAdvertisementCampaignDataManagerSuccessEvent {

    public final AdvertisementCampaignData campaignData;

    public CampaignDataSuccess(AdvertisementCampaignData campaignData) {
        this.campaignData = campaignData;
    }

    @Override
    public AdvertisementCampaignData getAdvertisementCampaignData() {
        return campaignData;
    }
}
