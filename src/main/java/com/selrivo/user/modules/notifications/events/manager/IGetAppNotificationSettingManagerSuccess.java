/*
 * Manager-side event carrying AppNotificationSettings, the same type the engine-side
 * IGetAppNotificationSettingSuccess carries.
 */
package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.AppNotificationSettings;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;

/**
 * The app notification settings.
 */
public interface IGetAppNotificationSettingManagerSuccess {
    AppNotificationSettings getNotificationSettings();
}
