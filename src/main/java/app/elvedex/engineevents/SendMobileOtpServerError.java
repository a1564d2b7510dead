/*
 * Another INumberIsCorrectFailureEngineEvent holding one final message; getBaseResponseModel
 * returns that string as given, unlike SendMobileOtpEmpty, whose text is fixed.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.INumberIsCorrectFailureEngineEvent;

/** Carries the message as the engine got it. */
public final class SendMobileOtpServerError implements INumberIsCorrectFailureEngineEvent {
    public final String message;

    public SendMobileOtpServerError(String message) {
        this.message = message;
    }

    @Override
    public String getBaseResponseModel() {
        return message;
    }
}
