package com.selrivo.user.modules.welvovel.events.engine

import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse

/**
 * Engine event of the move-in/move-out engine: the society's move-in/move-out form.
 */
interface IMoveInConfigFetchSuccessEngineEvent {
    val config: MoveInOutConfigResponse
}
