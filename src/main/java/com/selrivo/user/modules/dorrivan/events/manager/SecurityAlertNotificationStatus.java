package com.selrivo.user.modules.dorrivan.events.manager;

import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationStatusData;

/** Callback; its members are what its posters hand over. */
public interface SecurityAlertNotificationStatus {
    SecurityAlertNotificationStatusData securityAlertNotificationStatusData();
}
