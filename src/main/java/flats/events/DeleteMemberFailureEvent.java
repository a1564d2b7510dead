/*
 * Immutable member-deletion failure event; getMessage hands back the constructor's message
 * unchanged, null included.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IDeleteMemberFailureEngineEvent;

public final class DeleteMemberFailureEvent implements IDeleteMemberFailureEngineEvent{

    public final String message;

    public DeleteMemberFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() { return message; }
}
