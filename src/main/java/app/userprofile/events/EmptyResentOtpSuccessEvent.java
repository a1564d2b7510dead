/*
 * Shared resent-OTP success event whose getFlatId always returns null, used where there is no flat
 * id to report.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IResentOtpSuccessEngineEvent;

public final class EmptyResentOtpSuccessEvent implements IResentOtpSuccessEngineEvent {
    public static final EmptyResentOtpSuccessEvent instance = new EmptyResentOtpSuccessEvent();

    @Override
    public final String getFlatId() {
        return null;
    }
}
