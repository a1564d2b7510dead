/*
 * Immutable move-in screen state in which every field has a default, so MoveInViewState() is an
 * empty, not-loading state and later states come from copy().
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.modules.welvovel.entity.response.MoveInConfig
import com.selrivo.user.modules.welvovel.entity.response.MoveInResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

/**
 * The three response fields stay null until they are supplied.
 */
data class MoveInViewState(
    val loading: Boolean = false,
    val loadingFullScreen: Boolean = false,
    val data: MoveInResponse? = null,
    val moveInData: UserMoveInResponse? = null,
    val config: MoveInConfig? = null,
)
