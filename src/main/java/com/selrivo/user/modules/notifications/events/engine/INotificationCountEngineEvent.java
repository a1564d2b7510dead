package com.selrivo.user.modules.notifications.events.engine;

/**
 * The unread notification count.
 */
public interface INotificationCountEngineEvent {
    int getNotificationCount();
}
