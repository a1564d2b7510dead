/*
 * Nearby-societies success event holding the result by reference; unlike the empty variant, every
 * getNearBySocieties call returns the same object given at construction.
 */
package flats.events;

import com.selrivo.user.modules.flats.entity.NearbySocieties;
import com.selrivo.user.modules.flats.events.engine.IGetNearBySocietiesSuccessEngineEvent;

public final class NearBySocietiesSuccessEvent implements IGetNearBySocietiesSuccessEngineEvent {

    public final NearbySocieties nearBySocieties;

    public NearBySocietiesSuccessEvent(NearbySocieties nearBySocieties) {
        this.nearBySocieties = nearBySocieties;
    }

    @Override
    public NearbySocieties getNearBySocieties(){
        return nearBySocieties;
    }
}
