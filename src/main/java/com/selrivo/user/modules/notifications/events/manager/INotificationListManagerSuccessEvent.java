/*
 * Manager-side event carrying the NotificationListPojo, the same type the engine event carries.
 */
package com.selrivo.user.modules.notifications.events.manager;

import com.selrivo.user.modules.notifications.entity.NotificationListPojo;

/**
 * The notification list.
 */
public interface INotificationListManagerSuccessEvent {
    NotificationListPojo getNotificationList();
}
