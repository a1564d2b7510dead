/*
 * Another IGetAppNotificationSettingFailure event with one message string. The constructor keeps
 * it unchecked, so null or empty text passes straight through getMessage unchanged.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IGetAppNotificationSettingFailure;

/**
 * Carries the message of the failure.
 */
public final class GetAppNotificationSettingFailureMessage implements IGetAppNotificationSettingFailure {
    public final String message;

    public GetAppNotificationSettingFailureMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
