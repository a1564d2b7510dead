package com.selrivo.user.modules.myparcels.events.engine;

import com.selrivo.user.modules.myparcels.entity.ParcelDetail;

/** Event bus event from the parcel engine: the parcel details arrived. */
public interface IParcelDetailSuccessEngineEvent {
    ParcelDetail getParcelDetail();
}
