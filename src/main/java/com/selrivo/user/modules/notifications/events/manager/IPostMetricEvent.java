package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.MetricsEvents;

/**
 * Event bus event asking the metrics manager to send one metric.
 */
public interface IPostMetricEvent {
    MetricsEvents sendMetric();
}
