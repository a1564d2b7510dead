package app.parcel.events;

import com.selrivo.user.modules.myparcels.events.engine.IParcelCollectedEngineSuccessEvent;

/** The parcel engine's IParcelCollectedEngineSuccessEvent, carrying the message it was built with. */
public final class ParcelCollectedSuccessEvent implements IParcelCollectedEngineSuccessEvent {
    public final String message;

    public ParcelCollectedSuccessEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
