package com.selrivo.user.modules.notifications.events.manager;

/**
 * A notification issue could not be reported.
 */
public interface INotificationIssueManagerFailureEvent {
    String getMessage();
}
