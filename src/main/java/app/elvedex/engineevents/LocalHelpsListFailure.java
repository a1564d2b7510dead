/*
 * Carries the message of a failed local helps list request, keeping the given string and returning
 * it unchanged from getMessage.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListEngineFailureEvent;

public final class LocalHelpsListFailure implements IGetLocalHelpsListEngineFailureEvent {
    public final String message;

    public LocalHelpsListFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
