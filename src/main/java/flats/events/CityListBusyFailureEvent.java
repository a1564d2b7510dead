/*
 * Stateless city-list failure event for busy-server responses; getMessage always returns the same
 * fixed text and one shared instance serves every use.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetCityListFailureEngineEvent;

public final class CityListBusyFailureEvent implements IGetCityListFailureEngineEvent
{
    public static final CityListBusyFailureEvent instance = new CityListBusyFailureEvent();

    @Override
    public String getMessage()
    {
        return "Acme servers are busy, please wait for a moment and try again.";
    }
}
