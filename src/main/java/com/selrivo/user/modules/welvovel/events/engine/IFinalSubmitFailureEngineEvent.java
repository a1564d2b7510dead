package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: the final submit failed; shouldReload tells that the
 * application changed on the server and must be fetched again.
 */
public interface IFinalSubmitFailureEngineEvent {
    String getMessage();

    boolean shouldReload();
}
