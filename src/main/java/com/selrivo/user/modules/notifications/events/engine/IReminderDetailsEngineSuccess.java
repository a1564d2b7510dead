package com.selrivo.user.modules.notifications.events.engine;

import com.selrivo.user.modules.notifications.entity.InsuranceReminderResponse;

/**
 * Reminders were fetched for a flat and placement.
 */
public interface IReminderDetailsEngineSuccess {
    InsuranceReminderResponse getReminderResponse();

    String getFlatId();

    String getPlacementId();
}
