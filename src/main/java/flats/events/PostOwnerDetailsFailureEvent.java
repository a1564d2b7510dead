/*
 * Immutable failure event for posting owner details; getMessage returns the constructor's message
 * unchanged, null included.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IPostOwnerDetailsFailureEngineEvent;

public final class PostOwnerDetailsFailureEvent implements IPostOwnerDetailsFailureEngineEvent {

    public final String message;

    public PostOwnerDetailsFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
