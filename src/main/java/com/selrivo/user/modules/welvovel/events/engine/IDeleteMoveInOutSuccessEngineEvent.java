package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: deleting an application went through.
 */
public interface IDeleteMoveInOutSuccessEngineEvent {
}
