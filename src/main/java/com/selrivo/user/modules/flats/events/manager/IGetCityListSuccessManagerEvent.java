/*
 * Manager-layer success contract for the city list, returning a List of CityListPojo.
 */
package com.selrivo.user.modules.flats.events.manager;

import com.selrivo.user.modules.flats.entity.CityListPojo;

import java.util.List;

public interface IGetCityListSuccessManagerEvent {
    List<CityListPojo> getCityList();
}
