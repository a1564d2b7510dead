package com.selrivo.user.modules.vehicles.events.engine;

/**
 * Posted when the insurance reminder opt-out could not be saved.
 */
public interface IOptOutInsuranceReminderFailureEngineEvent {
    String message();
}
