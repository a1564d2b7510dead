package com.selrivo.user.modules.dorrivan.events.engine;

import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationResponse;

/** Event bus event; its members are what its posters hand over. */
public interface ISecurityAlertNotificationSuccessEngineEvent {
    SecurityAlertNotificationResponse getSecurityAlertNotificationData();
}
