package com.selrivo.user.modules.notifications.events.manager;

/**
 * The notification list could not be fetched.
 */
public interface INotificationListManagerFailureEvent {
    String getMessage();
}
