package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateNumberFailureEngineEvent;

/** Posted when the answer was empty or could not be read: the servers-busy message, one shared instance. */
public final class UpdateMobileStatusEmpty implements IUpdateNumberFailureEngineEvent {
    public static final UpdateMobileStatusEmpty INSTANCE = new UpdateMobileStatusEmpty();

    @Override
    public String getBaseResponseModel() {
        return "Servers are busy, please wait for a moment and try again.";
    }
}
