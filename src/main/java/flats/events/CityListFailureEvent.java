/*
 * Immutable city-list failure event storing a message for getMessage; it behaves the same as
 * CityListErrorEvent and differs only by type.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetCityListFailureEngineEvent;

public final class CityListFailureEvent implements IGetCityListFailureEngineEvent
{
    public final String message;

    public CityListFailureEvent(final String message)
    {
        this.message = message;
    }

    @Override
    public String getMessage()
    {
        return message;
    }
}
