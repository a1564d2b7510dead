package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData;

/**
 * Campaign data was fetched for a user and flat.
 */
public interface IAdvertisementCampaignDataEngineSuccessEvent {
    String getFlatId();

    String getUserId();

    AdvertisementCampaignData getAdvertisementCampaignData();
}
