package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IResentOtpSuccessEngineEvent;

/**
 * Success event for an OTP resend; it carries the flat id as given, null included.
 */
public final class ResentOtpSuccessEvent2 implements IResentOtpSuccessEngineEvent {
    public final String flatId;

    public ResentOtpSuccessEvent2(String str) {
        this.flatId = str;
    }

    @Override
    public final String getFlatId() {
        return this.flatId;
    }
}
