package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.AppNotificationSettings;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;

/**
 * The app notification settings were fetched; null when the reply had no body.
 */
public interface IGetAppNotificationSettingSuccess {
    AppNotificationSettings getNotificationSettings();
}
