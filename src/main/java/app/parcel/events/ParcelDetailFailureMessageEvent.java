package app.parcel.events;

import com.selrivo.user.modules.myparcels.events.engine.IParcelDetailFailureEngineEvent;

/** The parcel engine's IParcelDetailFailureEngineEvent, carrying the message it was built with. */
public final class ParcelDetailFailureMessageEvent implements IParcelDetailFailureEngineEvent {
    public final String message;

    public ParcelDetailFailureMessageEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
