/*
 * Engine-side event carrying the fetched notification list as a NotificationListPojo.
 */
package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.NotificationListPojo;

/**
 * The notification list was fetched.
 */
public interface INotificationListEngineSuccessEvent {
    NotificationListPojo getNotificationList();
}
