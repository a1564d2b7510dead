/*
 * Resent-OTP success event that holds the flat id passed at construction and returns it from
 * getFlatId.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IResentOtpSuccessEngineEvent;

public final class ResentOtpSuccessEvent implements IResentOtpSuccessEngineEvent {
    public final String flatId;

    public ResentOtpSuccessEvent(String flatId) {
        this.flatId = flatId;
    }

    @Override
    public final String getFlatId() {
        return this.flatId;
    }
}
