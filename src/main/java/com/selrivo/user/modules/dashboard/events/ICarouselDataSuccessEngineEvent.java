package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.CarouselData;

/** Event-bus event of the dashboard engine and manager. */
public interface ICarouselDataSuccessEngineEvent {
    CarouselData getCarouselData();
    String getFlatId();
    String getSocietyId();
    boolean isLocalServices();
    boolean isAdmin();
    String getOccupancyStatus();
}
