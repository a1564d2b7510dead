package com.selrivo.user.modules.notifications.events.engine;

/**
 * The notification list could not be fetched.
 */
public interface INotificationListEngineFailureEvent {
    String getMessage();
}
