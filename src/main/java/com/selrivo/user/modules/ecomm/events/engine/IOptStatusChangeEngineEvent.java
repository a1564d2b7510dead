package com.selrivo.user.modules.ecomm.events.engine;

/** Event bus event; its members are what its posters hand over. */
public interface IOptStatusChangeEngineEvent {
    String getMessage();
    String getOptStatus();
    boolean isSuccess();
}
