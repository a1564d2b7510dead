package com.selrivo.user.modules.notifications.events.engine;

/**
 * A test call was started.
 */
public interface ITestCallEngineSuccessEvent {
    String getValidationId();
}
