/*
 * Immutable failure event for adding a member; the message passed to the constructor, null
 * included, is what getMessage returns.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IAddMemberFailureEngineEvent;

public final class AddMemberFailureEvent implements IAddMemberFailureEngineEvent{
    public final String message;

    public AddMemberFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
