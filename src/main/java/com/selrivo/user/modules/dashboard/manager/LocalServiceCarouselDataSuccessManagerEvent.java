/*
 * Wraps one CarouselData value as an ILocalServiceCarouselDataSuccessManagerEvent. getCarouselData
 * returns the constructor's reference unchanged, and DashboardManager$21 has the same shape for
 * the same interface.
 */
package com.selrivo.user.modules.dashboard.manager;

import com.selrivo.user.modules.dashboard.entity.CarouselData;
import com.selrivo.user.modules.dashboard.events.ILocalServiceCarouselDataSuccessManagerEvent;

import org.jetbrains.annotations.Nullable;

public class LocalServiceCarouselDataSuccessManagerEvent implements ILocalServiceCarouselDataSuccessManagerEvent {
  public final CarouselData carouselData;

  public LocalServiceCarouselDataSuccessManagerEvent(DashboardManager dashboardManager, CarouselData carouselData) {

    this.carouselData = carouselData;
  }

  @Nullable @Override public CarouselData getCarouselData() {
    return carouselData;
  }
}
