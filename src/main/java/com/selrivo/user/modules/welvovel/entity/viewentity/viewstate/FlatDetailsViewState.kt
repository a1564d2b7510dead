/*
 * Holds the flat-details state with no default values, so callers must supply loading, date and
 * userData explicitly.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

data class FlatDetailsViewState(
    val loading: Boolean,
    val date: Long,
    val userData: UserMoveInResponse?,
) : ViewState
