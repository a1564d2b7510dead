/*
 * Delivers fetched NotificationSettings as an INotificationSettingsEngineSuccessEvent. The
 * constructor keeps the given reference, with no copy and no null check.
 */
package app.notification.events;

import com.selrivo.user.modules.notifications.events.engine.INotificationSettingsEngineSuccessEvent;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;

/**
 * The fetched notification settings.
 */
public final class NotificationSettingsSuccessEvent implements INotificationSettingsEngineSuccessEvent {
    /**
     * getNotificationSettings returns this same object, so any change made to the settings after
     * construction shows through the event.
     */
    public final NotificationSettings notificationSettings;

    public NotificationSettingsSuccessEvent(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    @Override
    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }
}
