/*
 * Success event for setting the active flat whose getFlatId returns the id passed to the
 * constructor unchanged.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.ISetActiveSuccessEngineEvent;

public final class SetActiveFlatSuccessEvent implements ISetActiveSuccessEngineEvent
{

    public final String flatId;
    public SetActiveFlatSuccessEvent(String flatId)
    {
        this.flatId = flatId;
    }

    @Override
    public String getFlatId()
    {
        return flatId;
    }
}
