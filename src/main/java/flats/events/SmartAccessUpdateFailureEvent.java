/*
 * Stateless smart-access update failure event; getMessage returns null, so it carries no text, and
 * one shared instance serves every use.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IUpdateSmartAccessFailureEngineEvent;

public final class SmartAccessUpdateFailureEvent implements IUpdateSmartAccessFailureEngineEvent
{
    public static final SmartAccessUpdateFailureEvent instance = new SmartAccessUpdateFailureEvent();

    @Override
    public String getMessage()
    {
        return null;
    }
}
