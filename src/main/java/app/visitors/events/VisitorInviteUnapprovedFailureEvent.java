/*
 * Stateless invite failure for an account not yet approved; getMessage always returns the same
 * fixed text, and callers share one instance.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteFailureEngineEvent;

public final class VisitorInviteUnapprovedFailureEvent implements IVisitorInviteFailureEngineEvent {
    public static final VisitorInviteUnapprovedFailureEvent instance = new VisitorInviteUnapprovedFailureEvent();

    @Override
    public final String getMessage() {
        return "Unavailable until your account gets approved";
    }
}
