package com.selrivo.user.modules.welvovel.events.manager

import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse

/**
 * Event bus event of the move-in/move-out manager: the society's move-in/move-out form.
 */
interface IMoveInConfigFetchSuccessManagerEvent {
    val config: MoveInOutConfigResponse
}
