/*
 * Success event that holds a reminder object and an opt-out string and combines them when
 * optOutInsuranceReminder is called.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.entity.InsuranceReminderOptInOut;
import com.selrivo.user.modules.vehicles.events.engine.IOptOutInsuranceReminderSuccessEngineEvent;

public final class OptOutInsuranceReminderSuccessEvent implements IOptOutInsuranceReminderSuccessEngineEvent {
    public final InsuranceReminderOptInOut reminder;
    public final String optOut;

    @Override
    public final InsuranceReminderOptInOut optOutInsuranceReminder() {
        // The reminder is changed in place on every call, so the caller gets the same object, now
        // carrying the stored opt-out value.
        reminder.setShouldOptOut(optOut);
        return reminder;
    }

    public OptOutInsuranceReminderSuccessEvent(InsuranceReminderOptInOut reminder, String optOut) {
        this.reminder = reminder;
        this.optOut = optOut;
    }
}
