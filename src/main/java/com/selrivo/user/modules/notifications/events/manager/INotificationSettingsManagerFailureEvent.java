package com.selrivo.user.modules.notifications.events.manager;

/**
 * Notification settings could not be fetched.
 */
public interface INotificationSettingsManagerFailureEvent {
    String getMessage();
}
