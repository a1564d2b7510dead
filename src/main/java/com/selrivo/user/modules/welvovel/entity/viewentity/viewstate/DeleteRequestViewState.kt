/*
 * Immutable screen state holding a loading flag and a reason that may be null.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState

data class DeleteRequestViewState(
    val loading: Boolean,
    val reason:String?
) : ViewState
