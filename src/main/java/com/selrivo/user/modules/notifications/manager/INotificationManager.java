package com.selrivo.user.modules.notifications.manager;

/**
 * The notification manager: approvals, reminders, settings and test notifications. Callers reach
 * it through NotificationManager.instance.
 */
public interface INotificationManager {
}
