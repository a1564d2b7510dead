package com.selrivo.user.modules.notifications.events.manager;

/**
 * The e-intercom numbers could not be saved.
 */
public interface ISetIntercomManagerFailureEvent {
    String getMessage();
}
