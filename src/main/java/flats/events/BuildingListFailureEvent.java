/*
 * Immutable building-list failure event holding a message that getMessage returns as stored; same
 * interface as BuildingListErrorEvent.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetBuildingListFailureEngineEvent;

public final class BuildingListFailureEvent implements IGetBuildingListFailureEngineEvent {
    public final String message;

    public BuildingListFailureEvent(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
