package com.selrivo.user.modules.notifications.events.engine;

/**
 * A reminder could not be fetched.
 */
public interface IReminderDetailsEngineFailure {
    String getMessage();
}
