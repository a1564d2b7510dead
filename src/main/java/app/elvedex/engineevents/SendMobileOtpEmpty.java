package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.INumberIsCorrectFailureEngineEvent;

/** Posted when the answer was empty or could not be read: the servers-busy message, one shared instance. */
public final class SendMobileOtpEmpty implements INumberIsCorrectFailureEngineEvent {
    public static final SendMobileOtpEmpty INSTANCE = new SendMobileOtpEmpty();

    @Override
    public String getBaseResponseModel() {
        return "Servers are busy, please wait for a moment and try again.";
    }
}
