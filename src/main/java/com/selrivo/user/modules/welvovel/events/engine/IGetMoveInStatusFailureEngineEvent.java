package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: fetching an application's status failed; the message says why.
 */
public interface IGetMoveInStatusFailureEngineEvent {
    String getMessage();
}
