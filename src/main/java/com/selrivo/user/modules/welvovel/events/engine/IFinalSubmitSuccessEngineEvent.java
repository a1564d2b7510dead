package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: the application was finally submitted.
 */
public interface IFinalSubmitSuccessEngineEvent {
    String getMoveInId();
}
