/*
 * Immutable screen state; by default nothing is loading, no document is set and submitCalled is
 * false.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState
import com.selrivo.user.modules.welvovel.entity.response.Document

data class DocFragmentViewState(
    val loading:Boolean = false,
    val data:Document? = null,
    val submitCalled:Boolean = false):ViewState
