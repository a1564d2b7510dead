package com.selrivo.user.modules.notifications.events.engine;

/**
 * Notification settings could not be fetched.
 */
public interface INotificationSettingsEngineFailureEvent {
    String getMessage();
}
