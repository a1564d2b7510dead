/*
 * Implements IOptOutInsuranceReminderFailureEngineEvent with one message string, stored by the
 * constructor and returned unchanged from message().
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IOptOutInsuranceReminderFailureEngineEvent;

public final class OptOutInsuranceFailureAlert implements IOptOutInsuranceReminderFailureEngineEvent {
    public final String message;

    @Override
    public final String message() {
        return message;
    }

    public OptOutInsuranceFailureAlert(String message) {
        this.message = message;
    }
}
