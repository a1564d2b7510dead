package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.metrics.entity.MetricRequest;

/**
 * Event bus event asking the metrics manager to send a post-approval metric for the active flat.
 */
public interface IPostApprovalMetricHandleEvent {
    MetricRequest getPostApprovalMetricRequest();
}
