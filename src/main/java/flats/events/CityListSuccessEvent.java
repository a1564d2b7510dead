/*
 * City-list success event holding a raw List; the list is kept without copying, so changes made
 * after construction appear through getCityList.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetCityListSuccessEngineEvent;

import java.util.List;

public final class CityListSuccessEvent implements IGetCityListSuccessEngineEvent
{
    public final List cityList;

    public CityListSuccessEvent(final List cityList)
    {
        this.cityList = cityList;
    }

    @Override
    public List getCityList()
    {
        return cityList;
    }
}
