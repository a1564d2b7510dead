/*
 * Immutable failure event for setting the active flat; getMessage returns the stored message as
 * given.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.ISetActiveFailureEngineEvent;

public final class SetActiveFailureEvent implements ISetActiveFailureEngineEvent
{

    public final String message;
    public SetActiveFailureEvent(String message)
    {
        this.message = message;
    }

    @Override
    public String getMessage() { return message; }
}
