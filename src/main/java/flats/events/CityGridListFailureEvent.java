/*
 * Immutable city-grid failure event; getMessage returns exactly the message passed to the
 * constructor, which may be null.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.ICItyGridListFailureEngineEvent;

public final class CityGridListFailureEvent implements ICItyGridListFailureEngineEvent
{
    public final String message;

    public CityGridListFailureEvent(String message)
    {
        this.message = message;
    }

    @Override
    public String getMessage()
    {
        return message;
    }
}
