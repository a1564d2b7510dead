/*
 * Exposes a notification's identifier and status, both as plain strings.
 */
package com.selrivo.user.common.interfaces.platform;

public interface ISendNotificationStatusEvent {

    String getNotificationId();
    String getNotificationStatus();
}
