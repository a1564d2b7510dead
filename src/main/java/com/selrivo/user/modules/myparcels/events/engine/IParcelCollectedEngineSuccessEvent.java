package com.selrivo.user.modules.myparcels.events.engine;

/** Event bus event from the parcel engine: the parcel was marked collected. */
public interface IParcelCollectedEngineSuccessEvent {
    String getMessage();
}
