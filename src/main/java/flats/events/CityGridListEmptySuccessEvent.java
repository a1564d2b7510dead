/*
 * Shared, stateless success event for an empty city-grid result; each getCityGridListPojo call
 * builds a fresh pojo over two new empty lists, so callers never share or alter one another's
 * copy.
 */
package flats.events;

import com.selrivo.user.modules.flats.entity.CombineCityListCityGridPojo;
import com.selrivo.user.modules.flats.events.engine.ICItyGridListSuccessEngineEvent;

import java.util.ArrayList;

public final class CityGridListEmptySuccessEvent implements ICItyGridListSuccessEngineEvent
{
    public static final CityGridListEmptySuccessEvent instance = new CityGridListEmptySuccessEvent();

    @Override
    public CombineCityListCityGridPojo getCityGridListPojo()
    {
        return new CombineCityListCityGridPojo(new ArrayList<>(), new ArrayList<>());
    }
}
