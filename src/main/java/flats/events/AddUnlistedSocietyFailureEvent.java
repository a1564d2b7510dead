/*
 * Immutable failure event raised when adding an unlisted society fails; getMessage hands back the
 * constructor's message, null included, unchanged.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IAddNonSelrivoSocietyFailureEngineEvent;

public final class AddUnlistedSocietyFailureEvent implements IAddNonSelrivoSocietyFailureEngineEvent {

    public final String message;

    public AddUnlistedSocietyFailureEvent(final String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
