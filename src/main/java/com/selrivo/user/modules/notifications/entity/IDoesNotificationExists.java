package com.selrivo.user.modules.notifications.entity;

/**
 * Whether an approval notification is on screen.
 */
public interface IDoesNotificationExists {
    NotificationExistsModel getNotificationExistsModel();
}
