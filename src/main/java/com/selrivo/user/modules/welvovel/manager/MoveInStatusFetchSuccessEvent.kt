/*
 * Hands an already built move-in/out status response to the manager layer. Unlike the failure
 * adapters, it holds the response itself rather than an engine event.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.events.manager.IGetMoveInStatusSuccessManagerEvent

class MoveInStatusFetchSuccessEvent(
    private val statusResponse: MoveInOutStatusResponse
) : IGetMoveInStatusSuccessManagerEvent {
    override val data: MoveInOutStatusResponse
        get() = statusResponse
}
