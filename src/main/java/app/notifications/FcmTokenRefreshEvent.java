package app.notifications;

import com.selrivo.user.common.interfaces.platform.IFcmTokenRefreshEvent;

/**
 * Event posted to notify of a new FCM token.
 */
public final class FcmTokenRefreshEvent implements IFcmTokenRefreshEvent {

    /**
     * Comes from the stored newFcmToken preference; FcmTokenErrorTask never posts null here.
     */
    public final String token;

    public FcmTokenRefreshEvent(String token) {
        this.token = token;
    }
}
