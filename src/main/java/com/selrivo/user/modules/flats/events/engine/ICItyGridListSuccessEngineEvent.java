/*
 * Success contract whose only getter returns one CombineCityListCityGridPojo holding the fetched
 * city grid data.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.flats.entity.CombineCityListCityGridPojo;

public interface ICItyGridListSuccessEngineEvent {
    CombineCityListCityGridPojo getCityGridListPojo();
}
