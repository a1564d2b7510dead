package com.selrivo.user.modules.myparcels.events.engine;

/** Event bus event from the parcel engine: marking the parcel collected failed. */
public interface IParcelCollectedEngineFailureEvent {
    String getMessage();
}
