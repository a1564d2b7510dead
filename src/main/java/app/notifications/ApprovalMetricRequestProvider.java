/*
 * Wraps one MetricRequest so it can be handed out through IPostApprovalMetricHandleEvent.
 */
package app.notifications;

import com.selrivo.user.common.platform.NotificationForegroundService;
import com.selrivo.user.modules.metrics.entity.MetricRequest;
import com.selrivo.user.modules.notifications.events.manager.IPostApprovalMetricHandleEvent;

public final class ApprovalMetricRequestProvider implements IPostApprovalMetricHandleEvent {

    public final MetricRequest metricRequest;

    public ApprovalMetricRequestProvider(MetricRequest metricRequest) {
        this.metricRequest = metricRequest;
    }

    @Override
    public final MetricRequest getPostApprovalMetricRequest() {
        final MetricRequest metricRequest = this.metricRequest;
        int notificationId = NotificationForegroundService.notificationId;
        // Returns the stored reference with no copy or change, so a null passed to the constructor
        // comes back as null.
        return metricRequest;
    }
}
