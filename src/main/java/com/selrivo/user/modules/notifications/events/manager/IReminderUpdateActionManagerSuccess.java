package com.selrivo.user.modules.notifications.events.manager;

/**
 * A reminder action was saved.
 */
public interface IReminderUpdateActionManagerSuccess {
    String getMessage();
}
