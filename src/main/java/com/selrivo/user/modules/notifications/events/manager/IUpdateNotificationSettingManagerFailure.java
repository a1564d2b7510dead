/*
 * Carries the key, requested value, group index and type of the failed setting change, with its
 * message.
 */
package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.lib.SelriVoConstant;

/**
 * One notification setting could not be changed.
 */
public interface IUpdateNotificationSettingManagerFailure {
    SelriVoConstant.NotificationSettingsType getType();

    boolean getSettingsValue();

    String getMessage();

    int getGroupIndex();

    String getSettingsKey();
}
