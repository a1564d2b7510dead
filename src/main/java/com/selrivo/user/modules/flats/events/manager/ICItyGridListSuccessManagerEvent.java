/*
 * Manager-layer success contract whose only getter returns one CombineCityListCityGridPojo from
 * the city grid fetch.
 */
package com.selrivo.user.modules.flats.events.manager;

import com.selrivo.user.modules.flats.entity.CombineCityListCityGridPojo;

public interface ICItyGridListSuccessManagerEvent {
    CombineCityListCityGridPojo getCityGridListPojo();
}
