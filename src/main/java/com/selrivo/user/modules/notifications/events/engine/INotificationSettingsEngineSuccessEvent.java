/*
 * Carries NotificationSettings, a different type from the AppNotificationSettings in
 * IGetAppNotificationSettingSuccess.
 */
package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.NotificationSettings;

/**
 * Notification settings were fetched.
 */
public interface INotificationSettingsEngineSuccessEvent {
    NotificationSettings getNotificationSettings();
}
