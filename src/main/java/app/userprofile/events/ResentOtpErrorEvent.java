/*
 * Resent-OTP failure event that holds the error message given at construction and returns it
 * unchanged from getMessage.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IResentOtpFailureEngineEvent;

public final class ResentOtpErrorEvent implements IResentOtpFailureEngineEvent {
    public final String errorMessage;

    public ResentOtpErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
