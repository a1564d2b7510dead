package com.selrivo.user.modules.notifications.events.engine;

/**
 * A notification issue was reported.
 */
public interface INotificationIssueEngineSuccessEvent {
}
