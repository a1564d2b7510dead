package app.parcel.events;

import com.selrivo.user.modules.myparcels.events.engine.IParcelDetailFailureEngineEvent;

/** The parcel engine's IParcelDetailFailureEngineEvent, carrying the message it was built with. */
public final class ParcelDetailFailureEvent implements IParcelDetailFailureEngineEvent {
    public final String message;

    public ParcelDetailFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
