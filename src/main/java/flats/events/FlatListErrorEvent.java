/*
 * Immutable flat-list failure event; getMessage returns the constructor's message unchanged, and
 * it shares its interface with FlatListFailureEvent.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetFlatListFailureEngineEvent;

public final class FlatListErrorEvent implements IGetFlatListFailureEngineEvent
{
    public final String message;

    public FlatListErrorEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
