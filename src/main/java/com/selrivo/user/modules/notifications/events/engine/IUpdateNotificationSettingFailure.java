/*
 * Carries the key, requested value, group index and type of the failed setting change, with its
 * message.
 */
package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.lib.SelriVoConstant;

/**
 * One notification setting could not be changed.
 */
public interface IUpdateNotificationSettingFailure {
    String getMessage();

    String getSettingsKey();

    boolean getSettingsValue();

    int getGroupIndex();

    SelriVoConstant.NotificationSettingsType getType();
}
