package com.selrivo.user.modules.welvovel.events.engine;

import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse;

/**
 * Engine event of the move-in/move-out engine: an application's status.
 */
public interface IGetMoveInStatusSuccessEngineEvent {
    MoveInOutStatusResponse getData();
}
