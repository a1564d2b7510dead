/*
 * Supplies a delivery metric for one approval notification through IPostMetricEvent: each
 * sendMetric call builds a new MetricsEvents named "pn campaign". Its data map pairs campaign_id
 * with the notification's campaign id and actions with DELIVERED.
 */
package app.notifications;

import com.selrivo.user.common.platform.FcmMessagingHandler;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.MetricsEvents;
import com.selrivo.user.modules.notifications.events.manager.IPostMetricEvent;

public final class ApprovalMetricEvent implements IPostMetricEvent {

    public final ApprovalNotification notification;

    public ApprovalMetricEvent(ApprovalNotification notification) {
        this.notification = notification;
    }

    @Override
    public final MetricsEvents sendMetric() {
        final ApprovalNotification notification = this.notification;
        final FcmMessagingHandler handler = FcmMessagingHandler.INSTANCE;
        // The campaign id is read when the metric is sent, not when this object is built, so later
        // changes to the notification show up in the metric.
        return new MetricsEvents("pn campaign", NotificationMaps.buildMap("campaign_id", notification.getCampaignId(), "actions", "DELIVERED"), false);
    }
}
