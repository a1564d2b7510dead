package com.selrivo.user.modules.vehicles.events.engine;

import com.selrivo.user.modules.vehicles.entity.InsuranceReminderOptInOut;

/**
 * Posted when the insurance reminder opt-out was saved.
 */
public interface IOptOutInsuranceReminderSuccessEngineEvent {
    InsuranceReminderOptInOut optOutInsuranceReminder();
}
