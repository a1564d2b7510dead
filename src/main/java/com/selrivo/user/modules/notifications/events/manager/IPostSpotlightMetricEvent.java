package com.selrivo.user.modules.notifications.events.manager;

/**
 * Event bus event whose handler sends a campaign (spotlight) metric.
 */
public interface IPostSpotlightMetricEvent {
    void sendCampaignMetricEvent();
}
