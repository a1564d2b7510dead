/*
 * Immutable society-list failure event storing a message for getMessage; behaves the same as
 * SocietyListErrorEvent.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetSocietyListFailureEngineEvent;

public final class SocietyListFailureEvent implements IGetSocietyListFailureEngineEvent {

    public final String message;

    public SocietyListFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
