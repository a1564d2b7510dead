/*
 * Delivers fetched AppNotificationSettings as an IGetAppNotificationSettingSuccess event. The
 * constructor keeps the reference it is given, with no copy or null check.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.IGetAppNotificationSettingSuccess;
import com.selrivo.user.modules.notifications.entity.AppNotificationSettings;

/**
 * The fetched app notification settings.
 */
public final class GetAppNotificationSettingSuccessEvent implements IGetAppNotificationSettingSuccess {
    /**
     * getNotificationSettings returns this same object, so a receiver sees any change made to it
     * after the event was built.
     */
    public final AppNotificationSettings notificationSettings;

    public GetAppNotificationSettingSuccessEvent(AppNotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    @Override
    public AppNotificationSettings getNotificationSettings() {
        return notificationSettings;
    }
}
