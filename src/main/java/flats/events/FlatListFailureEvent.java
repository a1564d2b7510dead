/*
 * Immutable flat-list failure event whose getMessage returns the stored message; behaves the same
 * as FlatListErrorEvent.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetFlatListFailureEngineEvent;

public final class FlatListFailureEvent implements IGetFlatListFailureEngineEvent {

    public final String message;

    public FlatListFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
