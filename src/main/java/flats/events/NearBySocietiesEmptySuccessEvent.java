/*
 * Shared, stateless success event for an empty nearby-societies result; each getNearBySocieties
 * call returns a new NearbySocieties over a fresh empty list, so callers never share it.
 */
package flats.events;

import com.selrivo.user.modules.flats.entity.NearbySocieties;
import com.selrivo.user.modules.flats.events.engine.IGetNearBySocietiesSuccessEngineEvent;

import java.util.ArrayList;

public final class NearBySocietiesEmptySuccessEvent implements IGetNearBySocietiesSuccessEngineEvent {

    public static final NearBySocietiesEmptySuccessEvent instance = new NearBySocietiesEmptySuccessEvent();

    @Override
    public NearbySocieties getNearBySocieties() {
        return new NearbySocieties(new ArrayList<>());
    }
}
