/*
 * Family-exit history success event wrapping a raw ArrayList; the list reference is kept without
 * copying, so getHistory exposes later changes to it.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IFamilyExitFetchSuccessEngineEvent;

import java.util.ArrayList;

public final class FamilyExitHistorySuccessEvent implements IFamilyExitFetchSuccessEngineEvent {

    public final ArrayList history;

    public FamilyExitHistorySuccessEvent(final ArrayList history) {
        this.history = history;
    }

    @Override
    public ArrayList getHistory() {
        return history;
    }
}
