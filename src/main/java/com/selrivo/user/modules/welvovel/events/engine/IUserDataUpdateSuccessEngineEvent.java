package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: the date was changed to date (seconds).
 */
public interface IUserDataUpdateSuccessEngineEvent {
    long getDate();
}
