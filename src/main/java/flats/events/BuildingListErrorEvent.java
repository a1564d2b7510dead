/*
 * Immutable building-list failure event carrying a message; it shares its interface with
 * BuildingListFailureEvent, so both can be handled alike.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetBuildingListFailureEngineEvent;

public final class BuildingListErrorEvent implements IGetBuildingListFailureEngineEvent {
    public final String message;

    public BuildingListErrorEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
