/*
 * Failure event for requesting an OTP that holds the constructor's error message and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IRequestOtpEngineFailure;

public final class RequestOtpFailureEvent implements IRequestOtpEngineFailure {
    public final String errorMessage;

    public RequestOtpFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
