package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.events.IUpdateTimeSlotEngineFailureEvent;

/** Posted when the answer was empty or could not be read: the servers-busy message, one shared instance. */
public final class UpdateFreeSlotsEmpty implements IUpdateTimeSlotEngineFailureEvent {
    public static final UpdateFreeSlotsEmpty INSTANCE = new UpdateFreeSlotsEmpty();

    @Override
    public String getBaseResponseModel() {
        return "Servers are busy, please wait for a moment and try again.";
    }
}
