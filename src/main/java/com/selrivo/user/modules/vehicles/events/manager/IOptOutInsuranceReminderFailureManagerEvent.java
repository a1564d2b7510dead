package com.selrivo.user.modules.vehicles.events.manager;

/**
 * Posted when the insurance reminder opt-out could not be saved.
 */
public interface IOptOutInsuranceReminderFailureManagerEvent {
    String message();
}
