package com.selrivo.user.modules.notifications.events.engine;

/**
 * Campaign data could not be fetched.
 */
public interface IAdvertisementCampaignDataEngineFailureEvent {
    String getErrorMessage();
}
