/*
 * Immutable nearby-societies failure event; getMessage returns the constructor's message as
 * stored, null included.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetNearBySocietiesFailureEngineEvent;

public final class NearBySocietiesFailureEvent implements IGetNearBySocietiesFailureEngineEvent {

    public final String message;

    public NearBySocietiesFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
