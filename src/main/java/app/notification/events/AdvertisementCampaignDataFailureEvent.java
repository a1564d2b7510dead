/*
 * Implements IAdvertisementCampaignDataEngineFailureEvent by holding one message in a public final
 * field set by the constructor; getErrorMessage returns that same value, with no null check or
 * formatting.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IAdvertisementCampaignDataEngineFailureEvent;

/**
 * Carries the message of the failure.
 */
public final class AdvertisementCampaignDataFailureEvent implements IAdvertisementCampaignDataEngineFailureEvent {
    public final String message;

    public AdvertisementCampaignDataFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getErrorMessage() {
        return message;
    }
}
