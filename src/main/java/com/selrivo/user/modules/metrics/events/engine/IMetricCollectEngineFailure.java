package com.selrivo.user.modules.metrics.events.engine;

/**
 * Event bus event: an events request was not accepted. The id is the stored row's, or null.
 */
public interface IMetricCollectEngineFailure {
    Long getId();
}
