/*
 * Shared resent-OTP success event whose getFlatId always returns null, so it carries no flat id.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IResentOtpSuccessEngineEvent;

public final class NullFlatResentOtpEvent implements IResentOtpSuccessEngineEvent {
    public static final NullFlatResentOtpEvent instance = new NullFlatResentOtpEvent();

    @Override
    public final String getFlatId() {
        return null;
    }
}
