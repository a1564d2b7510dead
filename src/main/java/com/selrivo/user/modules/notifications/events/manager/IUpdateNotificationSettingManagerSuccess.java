/*
 * Reports only the setting type and a message, not the changed key or value.
 */
package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.lib.SelriVoConstant;

/**
 * One notification setting was changed.
 */
public interface IUpdateNotificationSettingManagerSuccess {
    SelriVoConstant.NotificationSettingsType getType();

    String getMessage();
}
