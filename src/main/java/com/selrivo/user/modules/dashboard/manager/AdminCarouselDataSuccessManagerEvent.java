/*
 * Wraps one CarouselData value as an IAdminCarouselDataSuccessManagerEvent. getCarouselData
 * returns exactly the reference passed to the constructor, which @Nullable marks as possibly null.
 */
package com.selrivo.user.modules.dashboard.manager;

import com.selrivo.user.modules.dashboard.entity.CarouselData;
import com.selrivo.user.modules.dashboard.events.IAdminCarouselDataSuccessManagerEvent;

import org.jetbrains.annotations.Nullable;

public class AdminCarouselDataSuccessManagerEvent implements IAdminCarouselDataSuccessManagerEvent {
  public final CarouselData carouselData;

  public AdminCarouselDataSuccessManagerEvent(DashboardManager dashboardManager, CarouselData carouselData) {

    this.carouselData = carouselData;
  }

  @Nullable @Override public CarouselData getCarouselData() {
    return carouselData;
  }
}
