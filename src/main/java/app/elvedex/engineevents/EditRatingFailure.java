package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IEditRatingEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class EditRatingFailure implements IEditRatingEngineFailureEvent {
    public final String message;

    public EditRatingFailure(String message) {
        this.message = message;
    }

    @Override
    public String getString() {
        return message;
    }
}
