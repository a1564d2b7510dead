package com.selrivo.user.modules.notifications.events.manager;

/**
 * A test notification could not be sent.
 */
public interface ITestNotificationManagerFailureEvent {
    String getMessage();
}
