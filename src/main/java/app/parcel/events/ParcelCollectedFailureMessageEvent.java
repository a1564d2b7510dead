package app.parcel.events;

import com.selrivo.user.modules.myparcels.events.engine.IParcelCollectedEngineFailureEvent;

/** The parcel engine's IParcelCollectedEngineFailureEvent, carrying the message it was built with. */
public final class ParcelCollectedFailureMessageEvent implements IParcelCollectedEngineFailureEvent {
    public final String message;

    public ParcelCollectedFailureMessageEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
