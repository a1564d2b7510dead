/*
 * Success event wrapping a city-grid pojo; the reference is stored as passed, so unlike the empty
 * variant every getter call returns the same object.
 */
package flats.events;

import com.selrivo.user.modules.flats.entity.CombineCityListCityGridPojo;
import com.selrivo.user.modules.flats.events.engine.ICItyGridListSuccessEngineEvent;

public final class CityGridListSuccessEvent implements ICItyGridListSuccessEngineEvent
{
    public final CombineCityListCityGridPojo cityGridListPojo;

    public CityGridListSuccessEvent(final CombineCityListCityGridPojo cityGridListPojo)
    {
        this.cityGridListPojo = cityGridListPojo;
    }

    @Override
    public CombineCityListCityGridPojo getCityGridListPojo()
    {
        return cityGridListPojo;
    }
}
