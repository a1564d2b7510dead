/*
 * Reports a failed time slot update. Its getBaseResponseModel returns a fixed server-busy text as
 * a String, and the stateless static instance can be reused.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotEngineFailureEvent;

public final class UpdateTimeSlotBusyFailure implements IUpdateTimeSlotEngineFailureEvent {
    public static final UpdateTimeSlotBusyFailure instance = new UpdateTimeSlotBusyFailure();

    @Override
    public String getBaseResponseModel() {
        return "Hearthly servers are busy, please wait for a moment and try again.";
    }
}
