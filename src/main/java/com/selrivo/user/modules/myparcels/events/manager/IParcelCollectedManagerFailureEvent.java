package com.selrivo.user.modules.myparcels.events.manager;

/** Event bus event; its members are what its posters hand over. */
public interface IParcelCollectedManagerFailureEvent {
    String getMessage();
}
