/*
 * Success event for setting the active flat, carrying the flat id; same interface and behaviour as
 * SetActiveFlatSuccessEvent.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.ISetActiveSuccessEngineEvent;

public final class SetActiveFlatConfirmedEvent implements ISetActiveSuccessEngineEvent {

    public final String flatId;
    public SetActiveFlatConfirmedEvent(String flatId)
    {
        this.flatId = flatId;
    }

    @Override
    public String getFlatId()
    {
        return flatId;
    }
}
