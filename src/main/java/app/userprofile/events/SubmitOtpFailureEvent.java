/*
 * Failure event for submitting an OTP that holds the constructor's error message and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.ISubmitOtpFailureEngineEvent;

public final class SubmitOtpFailureEvent implements ISubmitOtpFailureEngineEvent {
    public final String errorMessage;

    public SubmitOtpFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
