/*
 * A daily-help visit-details failure event: getMessage hands back the string given to the
 * constructor unchanged, so a null message stays null.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IDailyHelpVisitDetailsEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class DailyHelpVisitDetailsFailure implements IDailyHelpVisitDetailsEngineFailureEvent {
    public final String message;

    public DailyHelpVisitDetailsFailure(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
