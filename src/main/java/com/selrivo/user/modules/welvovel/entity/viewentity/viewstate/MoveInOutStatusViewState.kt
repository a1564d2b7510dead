/*
 * Immutable state for the move-in/out status screen; every field has a default, so a no-argument
 * instance is a valid starting state.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutStatusResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

/**
 * Two separate loading flags allow inline and full-screen indicators independently; responses and
 * ids stay null until set.
 */
data class MoveInOutStatusViewState(
    val loading: Boolean =false,
    val loadingFullScreen: Boolean =false,
    val data: MoveInOutStatusResponse? =null,
    val moveInData: UserMoveInResponse? =null,
    val flatId: String? = null,
    val moveInId: String? =null,
    val societyId: String? = null
) : ViewState
