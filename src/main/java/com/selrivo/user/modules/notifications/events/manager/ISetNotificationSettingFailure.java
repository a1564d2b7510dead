package com.selrivo.user.modules.notifications.events.manager;

/**
 * Notification settings could not be saved.
 */
public interface ISetNotificationSettingFailure {
    String getMessage();
}
