/*
 * Success contract for the building list, returning one SocietyBuildings object.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.flats.entity.SocietyBuildings;

public interface IGetBuildingListSuccessEngineEvent {
    SocietyBuildings getBuildingList();
}
