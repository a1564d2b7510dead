package com.selrivo.user.modules.notifications.events.engine;

/**
 * A reminder action was saved.
 */
public interface IReminderUpdateActionEngineSuccess {
    String getMessage();
}
