/*
 * Immutable occupancy-status failure event; getMessage returns the message passed to the
 * constructor, unchanged and possibly null.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IOccupancyStatusFailureEvent;

public final class OccupancyStatusFailureEvent implements IOccupancyStatusFailureEvent
{
    public final String message;
    public OccupancyStatusFailureEvent(String message){
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
