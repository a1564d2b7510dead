/*
 * Failure event for IGetLocalHelpsListEngineFailureEvent: the message passed in is kept in a final
 * field, and getMessage returns it without any change.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class GetHelpCategoriesFailure implements IGetLocalHelpsListEngineFailureEvent {
    public final String message;

    public GetHelpCategoriesFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
