package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.CarouselData;

/** Event-bus event of the dashboard engine and manager. */
public interface ICarouselDataManagerEvent {
    /** Priorities of the three carousels: the flat's own, admin banners, local services banners. */
    byte PRIORITY_CAROUSEL = 0;
    byte PRIORITY_BANNER = 1;
    byte PRIORITY_LOCAL_SERVICES_BANNER = 2;

    CarouselData getCarouselData();
    byte getPriority();

    /** Only admin banner events say so; the others are not admin data. */
    default boolean isAdmin() {
        return false;
    }

    /** Only local services banner events say so. */
    default boolean isLocalServices() {
        return false;
    }
}
