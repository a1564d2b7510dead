package com.selrivo.user.modules.notifications.entity;

import java.util.HashMap;

/**
 * A push that was delivered, for delivery metrics.
 */
public interface INotificationDelivered {
    HashMap<String, String> getNotificationData();
}
