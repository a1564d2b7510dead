/*
 * Success event for a building-list fetch; it keeps the given SocietyBuildings reference without
 * copying, so later changes to that object show through getBuildingList.
 */
package flats.events;

import com.selrivo.user.modules.flats.entity.SocietyBuildings;
import com.selrivo.user.modules.flats.events.engine.IGetBuildingListSuccessEngineEvent;

public final class BuildingListSuccessEvent implements IGetBuildingListSuccessEngineEvent {
    public final SocietyBuildings buildingList;

    public BuildingListSuccessEvent(SocietyBuildings buildingList) {
        this.buildingList = buildingList;
    }

    @Override
    public SocietyBuildings getBuildingList() { return buildingList; }
}
