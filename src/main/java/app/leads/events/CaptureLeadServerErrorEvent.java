/*
 * A second ICaptureLeadFailureEngineEvent type holding a message given at construction; its class
 * lets receivers tell this failure apart from others.
 */
package app.leads.events;

import com.selrivo.user.modules.leads.events.engine.ICaptureLeadFailureEngineEvent;

public final class CaptureLeadServerErrorEvent implements ICaptureLeadFailureEngineEvent {
    public final String message;

    @Override
    public final String getMessage() {
        return this.message;
    }

    public CaptureLeadServerErrorEvent(String message) {
        this.message = message;
    }
}
