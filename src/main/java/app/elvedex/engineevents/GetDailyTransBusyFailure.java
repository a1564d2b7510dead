/*
 * Reports a failed daily transactions request, and getMessage always returns the same fixed
 * server-busy text. The class holds no state, so the static instance can be reused.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetDailyTransEngineFailureEvent;

public final class GetDailyTransBusyFailure implements IGetDailyTransEngineFailureEvent {
    public static final GetDailyTransBusyFailure instance = new GetDailyTransBusyFailure();

    @Override
    public String getMessage() {
        return "Hearthly servers are busy, please wait for a moment and try again.";
    }
}
