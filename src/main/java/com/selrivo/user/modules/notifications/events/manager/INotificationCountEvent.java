package com.selrivo.user.modules.notifications.events.manager;

/**
 * Event bus event with the unread notification count, posted by the notification manager and read
 * by AppController into the user profile.
 */
public interface INotificationCountEvent {
    int getNotificationCount();
}
