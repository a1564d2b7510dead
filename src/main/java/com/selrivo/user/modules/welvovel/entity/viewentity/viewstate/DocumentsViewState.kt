/*
 * Holds the documents screen state; userData is nullable and has no default, so every construction
 * must pass it explicitly, possibly as null.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewState
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

data class DocumentsViewState(
    val loading: Boolean = false,
    val data: List<Document> = listOf(),
    val userData: UserMoveInResponse?,
    val revision: String = "",
) : ViewState
