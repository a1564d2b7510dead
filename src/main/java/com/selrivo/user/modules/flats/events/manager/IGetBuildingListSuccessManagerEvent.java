/*
 * Manager-layer success contract for the building list, returning one SocietyBuildings object.
 */
package com.selrivo.user.modules.flats.events.manager;

import com.selrivo.user.modules.flats.entity.SocietyBuildings;

public interface IGetBuildingListSuccessManagerEvent {
    SocietyBuildings getBuildingList();
}
