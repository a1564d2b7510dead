/*
 * Failure for sending a visitor invite; it stores the given message, possibly null, and returns it
 * unchanged.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteFailureEngineEvent;

public final class VisitorInviteFailureEvent implements IVisitorInviteFailureEngineEvent {
    public final String message;

    public VisitorInviteFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
