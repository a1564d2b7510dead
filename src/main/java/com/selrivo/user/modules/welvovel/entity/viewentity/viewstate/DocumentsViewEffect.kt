/*
 * Lists the one-off effects the documents screen can receive; each is a data class, so equal
 * payloads compare equal.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.ViewEffect

sealed class DocumentsViewEffect : ViewEffect {

    data class OpenDocumentsDialog(val position: Int): DocumentsViewEffect()

    data class SetStartDate(val date: Long) : DocumentsViewEffect()

    data class SetEndDate(val date: Long) : DocumentsViewEffect()

    data class ChangeLayout(val layout: Int) : DocumentsViewEffect()
}
