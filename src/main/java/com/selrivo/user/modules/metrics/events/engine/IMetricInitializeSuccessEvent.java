package com.selrivo.user.modules.metrics.events.engine;

import com.selrivo.user.modules.metrics.entity.SessionInitializeResponse;

/**
 * Event bus event: the server started a metric session.
 */
public interface IMetricInitializeSuccessEvent {
    SessionInitializeResponse getSessionInitializeResponse();
}
