package com.selrivo.user.modules.notifications.events.manager;

/**
 * A notification issue was reported.
 */
public interface INotificationIssueManagerSuccessEvent {
}
