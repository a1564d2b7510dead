/*
 * Carries an FcmInstanceIdHandler under the IFcmTokenRefreshEvent interface; it holds only that
 * reference and has no behaviour of its own.
 */
package app.notifications;

import com.selrivo.user.common.interfaces.platform.IFcmTokenRefreshEvent;
import com.selrivo.user.common.platform.FcmInstanceIdHandler;

public final class FcmHandlerRetryEvent implements IFcmTokenRefreshEvent {

    public final FcmInstanceIdHandler handler;

    public FcmHandlerRetryEvent(FcmInstanceIdHandler handler) {
        this.handler = handler;
    }
}
