package com.selrivo.user.modules.notifications.events.manager;

/**
 * A reminder could not be fetched.
 */
public interface IReminderDetailManagerFailure {
    String getMessage();
}
