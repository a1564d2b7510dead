/*
 * Success contract for the city list, returning a List of CityListPojo.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.flats.entity.CityListPojo;

import java.util.List;

public interface IGetCityListSuccessEngineEvent {
    List<CityListPojo> getCityList();
}
