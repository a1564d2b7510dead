package com.selrivo.user.modules.notifications.events.manager;

/**
 * The app notification settings could not be fetched.
 */
public interface IGetAppNotificationSettingManagerFailure {
    String getMessage();
}
