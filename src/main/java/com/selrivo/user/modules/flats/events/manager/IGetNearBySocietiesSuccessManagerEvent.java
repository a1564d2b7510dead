/*
 * Manager-layer success contract for nearby societies, returning one NearbySocieties object.
 */
package com.selrivo.user.modules.flats.events.manager;

import com.selrivo.user.modules.flats.entity.NearbySocieties;

public interface IGetNearBySocietiesSuccessManagerEvent {
    NearbySocieties getNearBySocieties();
}
