/*
 * Wraps one ParcelDetail as an IParcelDetailSuccessEngineEvent. The constructor keeps the
 * reference as given, null included, and getParcelDetail returns that same object, so the event
 * adds no copying and no checks.
 */
package app.parcel.events;

import com.selrivo.user.modules.myparcels.entity.ParcelDetail;
import com.selrivo.user.modules.myparcels.events.engine.IParcelDetailSuccessEngineEvent;

/** The parcel engine's IParcelDetailSuccessEngineEvent, carrying the parcelDetail it was built with. */
public final class ParcelDetailSuccessEvent implements IParcelDetailSuccessEngineEvent {
    public final ParcelDetail parcelDetail;

    public ParcelDetailSuccessEvent(ParcelDetail parcelDetail) {
        this.parcelDetail = parcelDetail;
    }

    @Override
    public ParcelDetail getParcelDetail() {
        return parcelDetail;
    }
}
