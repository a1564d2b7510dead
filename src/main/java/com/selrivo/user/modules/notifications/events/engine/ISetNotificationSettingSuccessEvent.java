/*
 * Carries the NotificationSettings after a save, the same type a fetch returns.
 */
package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.NotificationSettings;

/**
 * Notification settings were saved.
 */
public interface ISetNotificationSettingSuccessEvent {
    NotificationSettings getNotificationSettings();
}
