package com.selrivo.user.modules.notifications.events.manager;

/**
 * A test call was started.
 */
public interface ITestCallManagerSuccessEvent {
    String getValidationId();
}
