/*
 * Immutable event carrying one token string, posted to the event bus after a token fetch or a
 * retry.
 */
package app.platform.fcm.refresh;

import com.selrivo.user.common.interfaces.platform.IFcmTokenRefreshEvent;

public final class FcmTokenRefreshEvent implements IFcmTokenRefreshEvent {
    public final String token;

    public FcmTokenRefreshEvent(String token) {
        this.token = token;
    }
}
