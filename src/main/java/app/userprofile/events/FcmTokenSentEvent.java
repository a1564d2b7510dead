/*
 * Success event for a sent FCM token; it holds the token given at construction and returns it from
 * getToken.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.engine.IFcmSentSuccessEvent;

public final class FcmTokenSentEvent implements IFcmSentSuccessEvent {
    public final String token;

    public FcmTokenSentEvent(String token) {
        this.token = token;
    }

    @Override
    public final String getToken() {
        return this.token;
    }
}
