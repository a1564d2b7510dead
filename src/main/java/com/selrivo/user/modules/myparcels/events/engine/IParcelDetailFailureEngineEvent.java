package com.selrivo.user.modules.myparcels.events.engine;

/** Event bus event from the parcel engine: the parcel details could not be fetched. */
public interface IParcelDetailFailureEngineEvent {
    String getMessage();
}
