/*
 * Carries the message of a failed time slot update, which getBaseResponseModel returns unchanged
 * as a String.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotEngineFailureEvent;

public final class UpdateTimeSlotMessageFailure implements IUpdateTimeSlotEngineFailureEvent {
    public final String message;
    public UpdateTimeSlotMessageFailure(String message) {
        this.message = message;
    }

    @Override
    public String getBaseResponseModel() {
        return message;
    }
}
