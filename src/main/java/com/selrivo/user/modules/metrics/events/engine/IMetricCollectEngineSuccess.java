package com.selrivo.user.modules.metrics.events.engine;

/**
 * Event bus event: an events request was accepted. updateMetricSession tells whether the session's
 * deadline is to be moved on.
 */
public interface IMetricCollectEngineSuccess {
    Long getId();

    boolean updateMetricSession();
}
