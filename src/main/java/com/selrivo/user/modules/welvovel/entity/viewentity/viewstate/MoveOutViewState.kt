/*
 * Immutable screen state holding two separate loading flags and three nullable payloads: move-out
 * data, a user move-in response and a config.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState
import com.selrivo.user.modules.welvovel.entity.response.MoveInConfig
import com.selrivo.user.modules.welvovel.entity.response.MoveOutResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

data class MoveOutViewState(
    val loading: Boolean,
    val loadingFullScreen: Boolean,
    val data: MoveOutResponse?,
    val userMoveInResponse: UserMoveInResponse?,
    val config: MoveInConfig?
    ): ViewState
