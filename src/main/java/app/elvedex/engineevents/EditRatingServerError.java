/*
 * Edit-rating failure event implementing IEditRatingEngineFailureEvent: the constructor stores the
 * message in a final field, and getString hands back that same reference, null included.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IEditRatingEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class EditRatingServerError implements IEditRatingEngineFailureEvent {
    public final String message;

    public EditRatingServerError(String message) {
        this.message = message;
    }

    @Override
    public String getString() {
        return message;
    }
}
