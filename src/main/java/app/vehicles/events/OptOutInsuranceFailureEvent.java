/*
 * Implements IOptOutInsuranceReminderFailureEngineEvent by holding a single message string, fixed
 * at construction and returned as is by message().
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IOptOutInsuranceReminderFailureEngineEvent;

public final class OptOutInsuranceFailureEvent implements IOptOutInsuranceReminderFailureEngineEvent {
    public final String message;

    @Override
    public final String message() {
        return message;
    }

    public OptOutInsuranceFailureEvent(String message) {
        this.message = message;
    }
}
