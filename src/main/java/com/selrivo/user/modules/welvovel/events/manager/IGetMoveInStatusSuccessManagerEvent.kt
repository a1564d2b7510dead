package com.selrivo.user.modules.welvovel.events.manager

import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse

/**
 * Event bus event of the move-in/move-out manager: an application's status, with its payment.
 */
interface IGetMoveInStatusSuccessManagerEvent {
    val data: MoveInOutStatusResponse
}
