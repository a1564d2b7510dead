/*
 * Event implementing the resent-OTP success interface. It carries a flat id set at construction
 * and returns it unchanged from getFlatId.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IResentOtpSuccessEngineEvent;

public final class ResentOtpServerErrorEvent implements IResentOtpSuccessEngineEvent {
    public final String flatId;

    public ResentOtpServerErrorEvent(String flatId) {
        this.flatId = flatId;
    }

    @Override
    public final String getFlatId() {
        return this.flatId;
    }
}
