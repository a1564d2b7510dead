package com.selrivo.user.modules.notifications.events.engine;

/**
 * A test notification was sent.
 */
public interface ITestNotificationEngineSuccessEvent {
    String getValidationId();
}
