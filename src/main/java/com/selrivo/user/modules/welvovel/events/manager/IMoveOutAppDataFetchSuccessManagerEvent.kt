package com.selrivo.user.modules.welvovel.events.manager

import com.selrivo.user.modules.welvovel.entity.response.MoveInConfig
import com.selrivo.user.modules.welvovel.entity.response.MoveOutResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

/**
 * Event bus event of the move-in/move-out manager: a move-out application as fetched (userData), the
 * society's form (config) and the two mapped for the screen (data).
 */
interface IMoveOutAppDataFetchSuccessManagerEvent {
    val userData: UserMoveInResponse
    val config: MoveInConfig
    val data: MoveOutResponse
}
