package com.selrivo.user.modules.notifications.events.manager;

/**
 * A test notification was sent.
 */
public interface ITestNotificationManagerSuccessEvent {
    String getValidationId();
}
