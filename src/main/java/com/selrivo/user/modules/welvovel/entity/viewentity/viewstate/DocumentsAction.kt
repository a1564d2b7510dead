/*
 * Defines the closed set of actions for the documents screen, so a `when` over DocumentsAction can
 * cover every case without an else branch.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

sealed class DocumentsAction : Action {

    /**
     * Delivers the document list together with its user data and revision string, so all three
     * arrive in one step.
     */
    data class SetDocuments(
        val documents: List<Document>,
        val userData: UserMoveInResponse,
        val revision: String,
    ) : DocumentsAction()

    data class ChangeDate(
        val date: Long,
        val source: String,
    ) : DocumentsAction()

    data class GetMoveInApplicationData(val flatId: String,val moveId:String) : DocumentsAction()
}
