package com.selrivo.user.modules.notifications.events.manager;

/**
 * Campaign data could not be fetched.
 */
public interface IAdvertisementCampaignDataManagerFailureEvent {
    String getErrorMessage();
}
