/*
 * Carries an FcmInstanceIdHandler as an IFcmTokenRefreshEvent. FcmTokenCompleteListener posts one
 * of these on the handler's event bus after storing a fresh token in the handler.
 */
package app.notifications;

import com.selrivo.user.common.interfaces.platform.IFcmTokenRefreshEvent;
import com.selrivo.user.common.platform.FcmInstanceIdHandler;

public final class FcmHandlerRefreshEvent implements IFcmTokenRefreshEvent {

    public final FcmInstanceIdHandler handler;

    public FcmHandlerRefreshEvent(FcmInstanceIdHandler handler) {
        this.handler = handler;
    }
}
