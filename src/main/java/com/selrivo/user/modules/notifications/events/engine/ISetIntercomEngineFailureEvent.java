package com.selrivo.user.modules.notifications.events.engine;

/**
 * The e-intercom numbers could not be saved.
 */
public interface ISetIntercomEngineFailureEvent {
    String getMessage();
}
