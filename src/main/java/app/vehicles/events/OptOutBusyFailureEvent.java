/*
 * Shared stateless failure event whose message() always returns the same fixed busy-server text.
 */
package app.vehicles.events;

import com.selrivo.user.modules.vehicles.events.engine.IOptOutInsuranceReminderFailureEngineEvent;

public final class OptOutBusyFailureEvent implements IOptOutInsuranceReminderFailureEngineEvent {
    public static final OptOutBusyFailureEvent INSTANCE = new OptOutBusyFailureEvent();

    @Override
    public final String message() {
        // The class takes no constructor arguments, so the single INSTANCE is reused.
        return "Acme servers are busy, please wait for a moment and try again.";
    }
}
