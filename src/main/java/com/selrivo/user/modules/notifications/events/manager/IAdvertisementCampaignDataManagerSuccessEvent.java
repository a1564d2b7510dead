/*
 * Unlike the engine success event, carries only the campaign data, without user or flat ids.
 */
package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData;

/**
 * Campaign data to show.
 */
public interface IAdvertisementCampaignDataManagerSuccessEvent {
    AdvertisementCampaignData getAdvertisementCampaignData();
}
