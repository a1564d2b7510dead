package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: saving a section entry failed; the message says why.
 */
public interface ISectionSubmitFailureEngineEvent {
    String getMessage();
}
