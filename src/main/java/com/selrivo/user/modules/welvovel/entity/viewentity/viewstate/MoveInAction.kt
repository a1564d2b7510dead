/*
 * Defines every move-in Action as one sealed hierarchy, so a `when` over MoveInAction can cover
 * all cases without an else branch.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.Action

sealed class MoveInAction : Action{
    data class GetMoveInConfigData(val societyId: String, val userType: String) : MoveInAction()
    data class GetMoveInApplicationData(val flatId: String, val moveInId: String) : MoveInAction()
    data class ChangeDate(val date: Long, val source: String) : MoveInAction()
    data class Reload(val flatId: String) : MoveInAction()
    /**
     * An object rather than a data class because it carries no fields, so one shared instance
     * serves every dispatch.
     */
    object FinalSubmit : MoveInAction()
    data class DeleteRequest(val id:String, val flatId: String) : MoveInAction()
}
