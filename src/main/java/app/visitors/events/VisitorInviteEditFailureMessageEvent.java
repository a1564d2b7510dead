/*
 * Invite-edit failure that stores the message given at construction, null allowed, and returns
 * that same string from getMessage.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteEditFailureEngineEvent;

public final class VisitorInviteEditFailureMessageEvent implements IVisitorInviteEditFailureEngineEvent {
    public final String message;

    public VisitorInviteEditFailureMessageEvent(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
