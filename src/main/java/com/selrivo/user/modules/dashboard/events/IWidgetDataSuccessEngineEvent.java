package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.WidgetData;

/** Event-bus event of the dashboard engine and manager. */
public interface IWidgetDataSuccessEngineEvent {
    WidgetData getWidgetData();
    String getFlatId();
    String getSocietyId();
    String getOccupancyStatus();
}
