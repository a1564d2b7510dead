package com.selrivo.user.modules.vehicles.events.manager;

import com.selrivo.user.modules.vehicles.entity.InsuranceReminderOptInOut;

/**
 * Posted when the insurance reminder opt-out was saved.
 */
public interface IOptOutInsuranceReminderSuccessManagerEvent {
    InsuranceReminderOptInOut optOutInsuranceReminder();
}
