/*
 * Success contract for nearby societies, returning one NearbySocieties object.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.flats.entity.NearbySocieties;

public interface IGetNearBySocietiesSuccessEngineEvent {
    NearbySocieties getNearBySocieties();
}
