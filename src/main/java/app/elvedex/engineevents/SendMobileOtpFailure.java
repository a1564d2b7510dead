/*
 * Implements INumberIsCorrectFailureEngineEvent, whose getBaseResponseModel here returns a String:
 * the message stored by the constructor, unchanged and possibly null.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.INumberIsCorrectFailureEngineEvent;

/** Carries the message as the engine got it. */
public final class SendMobileOtpFailure implements INumberIsCorrectFailureEngineEvent {
    public final String message;

    public SendMobileOtpFailure(String message) {
        this.message = message;
    }

    @Override
    public String getBaseResponseModel() {
        return message;
    }
}
