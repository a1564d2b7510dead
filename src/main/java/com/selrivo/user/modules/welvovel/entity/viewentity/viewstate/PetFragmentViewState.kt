/*
 * Immutable ViewState holding a loading flag, nullable MoveInUserFieldData and an optional Uri;
 * the defaults give an empty, non-loading state.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import android.net.Uri
import com.selrivo.user.common.extensions.ViewState
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData

data class PetFragmentViewState (
    val loading:Boolean = false,
    val data:MoveInUserFieldData? = null,
    val uri:Uri? = null
):ViewState
