/*
 * Sealed set of move-out actions implementing Action, in which FinalSubmit is a singleton object
 * with no fields.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.Action

sealed class MoveOutAction : Action {
    /**
     * The other cases carry identifiers, dates or checkbox states.
     */
    data class GetMoveOutData(val flatId: String,val moveId:String) : MoveOutAction()
    data class ChangeDate(val date: Long, val source: String) : MoveOutAction()
    /**
     * Check picks one checkbox by moveId and index, and nothing here bounds the index.
     */
    data class Check(val moveId: String, val index: Int, val checked: Boolean) :
        MoveOutAction()
    data class ChangeAgreeToRulesStatus(val moveId: String, val checked: Boolean) :
        MoveOutAction()
    object FinalSubmit : MoveOutAction()
}
