/*
 * Implements IUpdateTimeSlotEngineFailureEvent; its getBaseResponseModel returns a String, namely
 * the message stored by the constructor, rather than a fixed text.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotEngineFailureEvent;

/** Carries the message as the engine got it. */
public final class UpdateFreeSlotsFailure implements IUpdateTimeSlotEngineFailureEvent {
    public final String message;

    public UpdateFreeSlotsFailure(String message) {
        this.message = message;
    }

    @Override
    public String getBaseResponseModel() {
        return message;
    }
}
