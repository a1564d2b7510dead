/*
 * Reports a failed request for all transactions with a fixed server-busy text. The class has no
 * fields, so the single static instance can be reused.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IGetAllTransEngineFailureEvent;

public final class GetAllTransBusyFailure implements IGetAllTransEngineFailureEvent {
    public static final GetAllTransBusyFailure instance = new GetAllTransBusyFailure();

    @Override
    public String getMessage() {
        return "Hearthly servers are busy, please wait for a moment and try again.";
    }
}
