/*
 * Flat-deletion success event holding a flat id for getFlatId; same interface and behaviour as
 * FlatDeletedEvent, differing only by type.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IDeleteFlatSuccessEngineEvent;

public final class FlatDeletionConfirmedEvent implements IDeleteFlatSuccessEngineEvent {

    public final String flatId;

    public FlatDeletionConfirmedEvent(String flatId) {
        this.flatId = flatId;
    }

    @Override
    public String getFlatId() {
        return flatId;
    }
}
