package com.selrivo.user.modules.notifications.events.engine;

/**
 * A test notification could not be sent.
 */
public interface ITestNotificationEngineFailureEvent {
    String getMessage();
}
