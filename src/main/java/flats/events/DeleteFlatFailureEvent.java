/*
 * Immutable flat-deletion failure event; getMessage returns the constructor's message as stored,
 * null included.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IDeleteFlatFailureEngineEvent;

public final class DeleteFlatFailureEvent implements IDeleteFlatFailureEngineEvent
{
    public final String message;

    public DeleteFlatFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() { return message; }
}
