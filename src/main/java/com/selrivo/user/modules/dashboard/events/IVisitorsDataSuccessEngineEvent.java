package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.VisitorsData;

/** Event-bus event of the dashboard engine and manager. */
public interface IVisitorsDataSuccessEngineEvent {
    VisitorsData getVisitorsData();

    String getFlatId();

    String getUserId();
}
