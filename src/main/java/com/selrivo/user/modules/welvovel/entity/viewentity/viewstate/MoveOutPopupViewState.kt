/*
 * Immutable popup state made of a loading flag and a string list that defaults to empty.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState

data class MoveOutPopupViewState(
    val loading: Boolean,
    val data: List<String> = emptyList()
) : ViewState
