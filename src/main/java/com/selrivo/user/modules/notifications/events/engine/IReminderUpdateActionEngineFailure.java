package com.selrivo.user.modules.notifications.events.engine;

/**
 * A reminder action could not be saved.
 */
public interface IReminderUpdateActionEngineFailure {
    String getMessage();
}
