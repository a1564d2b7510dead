/*
 * Immutable society-list failure event; getMessage returns the constructor's message unchanged,
 * and it shares its interface with SocietyListFailureEvent.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetSocietyListFailureEngineEvent;

public final class SocietyListErrorEvent implements IGetSocietyListFailureEngineEvent
{
    public final String message;
    public SocietyListErrorEvent(String message)
    {
        this.message = message;
    }

    @Override
    public String getMessage()
    {
        return message;
    }
}
