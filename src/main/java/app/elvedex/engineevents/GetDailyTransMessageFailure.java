/*
 * Carries the message of a failed daily transactions request, storing the given string and
 * returning it unchanged from getMessage.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetDailyTransEngineFailureEvent;

public final class GetDailyTransMessageFailure implements IGetDailyTransEngineFailureEvent {
    public final String message;

    public GetDailyTransMessageFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
