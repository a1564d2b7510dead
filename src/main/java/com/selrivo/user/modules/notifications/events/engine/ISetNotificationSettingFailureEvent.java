package com.selrivo.user.modules.notifications.events.engine;

/**
 * Notification settings could not be saved.
 */
public interface ISetNotificationSettingFailureEvent {
    String getMessage();
}
