/*
 * Minimal state that carries only a loading flag and nothing else.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState

data class ParentViewState(
    val loading: Boolean): ViewState
