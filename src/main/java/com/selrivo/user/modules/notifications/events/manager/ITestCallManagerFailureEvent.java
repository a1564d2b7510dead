package com.selrivo.user.modules.notifications.events.manager;

/**
 * A test call could not be started.
 */
public interface ITestCallManagerFailureEvent {
    String getMessage();
}
