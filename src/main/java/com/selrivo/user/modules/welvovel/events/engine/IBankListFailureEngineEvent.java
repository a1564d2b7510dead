package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: fetching the bank list failed; the message says why.
 */
public interface IBankListFailureEngineEvent {
    String getMessage();
}
