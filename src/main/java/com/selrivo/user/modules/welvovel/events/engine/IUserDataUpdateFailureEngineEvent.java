package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: changing the move-in/move-out date failed; the message says why.
 */
public interface IUserDataUpdateFailureEngineEvent {
    String getMessage();
}
