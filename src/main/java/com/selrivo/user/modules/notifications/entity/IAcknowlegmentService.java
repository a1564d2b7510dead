package com.selrivo.user.modules.notifications.entity;

/**
 * A delivered approval notification to acknowledge.
 */
public interface IAcknowlegmentService {
    String getNotificationAttempt();

    String getNotificationId();
}
