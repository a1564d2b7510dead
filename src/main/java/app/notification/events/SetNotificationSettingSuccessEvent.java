/*
 * Delivers saved NotificationSettings as an ISetNotificationSettingSuccessEvent. The constructor
 * keeps the given reference without copying it or checking it for null.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.ISetNotificationSettingSuccessEvent;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;

/**
 * The saved notification settings.
 */
public final class SetNotificationSettingSuccessEvent implements ISetNotificationSettingSuccessEvent {
    /**
     * getNotificationSettings returns this same object, so later changes to the settings object
     * are seen through the event.
     */
    public final NotificationSettings notificationSettings;

    public SetNotificationSettingSuccessEvent(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    @Override
    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }
}
