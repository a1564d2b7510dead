package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: deleting an application failed; the message says why.
 */
public interface IDeleteMoveInOutFailureEngineEvent {
    String getMessage();
}
