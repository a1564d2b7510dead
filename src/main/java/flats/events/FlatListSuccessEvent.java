/*
 * Flat-list success event holding a raw ArrayList by reference; no copy is made, so getFlatList
 * reflects any later change to that list.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IGetFlatListSuccessEngineEvent;

import java.util.ArrayList;

public final class FlatListSuccessEvent implements IGetFlatListSuccessEngineEvent {

    public final ArrayList flatList;

    public FlatListSuccessEvent(ArrayList flatList) {
        this.flatList = flatList;
    }

    @Override
    public ArrayList getFlatList() {
        return flatList;
    }
}
