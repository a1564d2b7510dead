/*
 * Carries a failure message as an ICaptureLeadFailureEngineEvent; getMessage returns the string
 * given at construction unchanged, null included.
 */
package app.leads.events;

import com.selrivo.user.modules.leads.events.engine.ICaptureLeadFailureEngineEvent;

public final class CaptureLeadCallFailureEvent implements ICaptureLeadFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return this.message;
    }

    public CaptureLeadCallFailureEvent(String message) {
        this.message = message;
    }
}
