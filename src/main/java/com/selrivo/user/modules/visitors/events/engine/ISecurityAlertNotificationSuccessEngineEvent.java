/*
 * Exposes the SecurityAlertNotificationResponse from a successful security-alert notification
 * request, through a capitalised accessor.
 */
package com.selrivo.user.modules.visitors.events.engine;

import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationResponse;

public interface ISecurityAlertNotificationSuccessEngineEvent {
    SecurityAlertNotificationResponse SecurityAlertNotification();
}
