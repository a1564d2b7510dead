/*
 * Wraps one CarouselData value as an ICarouselDataSuccessManagerEvent. The final field fixes the
 * payload at construction, and getCarouselData returns that same reference, which may be null.
 */
package com.selrivo.user.modules.dashboard.manager;

import com.selrivo.user.modules.dashboard.entity.CarouselData;
import com.selrivo.user.modules.dashboard.events.ICarouselDataSuccessManagerEvent;

import org.jetbrains.annotations.Nullable;

public class CarouselDataSuccessManagerEvent implements ICarouselDataSuccessManagerEvent {
  public final CarouselData carouselData;

  public CarouselDataSuccessManagerEvent(DashboardManager dashboardManager, CarouselData carouselData) {

    this.carouselData = carouselData;
  }

  @Nullable @Override public CarouselData getCarouselData() {
    return carouselData;
  }
}
