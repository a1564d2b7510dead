/*
 * Manager-side event carrying NotificationSettings, the same type as the engine event.
 */
package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.NotificationSettings;

/**
 * Notification settings.
 */
public interface INotificationSettingsManagerSuccessEvent {
    NotificationSettings getNotificationSettings();
}
