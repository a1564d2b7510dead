/*
 * Another IGetLocalServicesListEngineFailureEvent; a receiver can tell it from the search failures
 * only by its class, since it too holds a single message.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class SearchDailyHelpsV2ServerError implements IGetLocalServicesListEngineFailureEvent {
    public final String message;

    public SearchDailyHelpsV2ServerError(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
