package com.selrivo.user.modules.metrics.events.engine;

/**
 * Event bus event: initializing a metric session failed or returned no data.
 */
public interface IMetricInitializeFailureEvent {
}
