package com.selrivo.user.modules.notifications.events.manager;

/**
 * A reminder action could not be saved.
 */
public interface IReminderUpdateActionManagerFailure {
    String getMessage();
}
