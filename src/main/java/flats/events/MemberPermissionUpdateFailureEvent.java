/*
 * Immutable member-permission update failure event; getMessage returns exactly the message passed
 * in, null included.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IMemberPermissionUpdateFailureEvent;

public final class MemberPermissionUpdateFailureEvent implements IMemberPermissionUpdateFailureEvent {
    public final String message;

    public MemberPermissionUpdateFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
