/*
 * Success contract for a smart access update, returning the SmartAccessMetricRequest that was used
 * plus a message string.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequest;

public interface IUpdateSmartAccessSuccessEngineEvent {
    SmartAccessMetricRequest getSmartAccessMetricRequest();
    String getMessage();
}
