/*
 * Resent-OTP failure event that keeps the constructor's error message and hands it back unchanged
 * from getMessage, null included.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IResentOtpFailureEngineEvent;

public final class ResentOtpFailureEvent implements IResentOtpFailureEngineEvent {
    public final String errorMessage;

    public ResentOtpFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
