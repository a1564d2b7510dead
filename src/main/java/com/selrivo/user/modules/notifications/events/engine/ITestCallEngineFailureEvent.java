package com.selrivo.user.modules.notifications.events.engine;

/**
 * A test call could not be started.
 */
public interface ITestCallEngineFailureEvent {
    String getMessage();
}
