/*
 * Immutable flat-deletion success event carrying the flat id, which getFlatId returns exactly as
 * supplied.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IDeleteFlatSuccessEngineEvent;

public final class FlatDeletedEvent implements IDeleteFlatSuccessEngineEvent {

    public final String flatId;

    public FlatDeletedEvent(String flatId) {
        this.flatId = flatId;
    }

    @Override
    public String getFlatId() {
        return flatId;
    }
}
