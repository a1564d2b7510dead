package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: deleting a section entry failed; the message says why.
 */
public interface ISectionDeleteFailureEngineEvent {
    String getMessage();
}
