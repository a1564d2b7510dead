/*
 * Immutable city-list failure event whose getMessage returns the constructor's message; shares its
 * interface with the busy and plain failure variants.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetCityListFailureEngineEvent;

public final class CityListErrorEvent implements IGetCityListFailureEngineEvent
{
    public final String message;

    public CityListErrorEvent(final String message)
    {
        this.message = message;
    }

    @Override
    public String getMessage()
    {
        return message;
    }
}
