package com.selrivo.user.modules.notifications.events.engine;

/**
 * The app notification settings could not be fetched.
 */
public interface IGetAppNotificationSettingFailure {
    String getMessage();
}
