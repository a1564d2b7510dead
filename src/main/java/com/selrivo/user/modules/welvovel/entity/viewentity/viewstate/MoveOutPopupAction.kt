/*
 * Single-case sealed Action for the move-out popup that requests rules by society id and user
 * type.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.Action

sealed class MoveOutPopupAction : Action {
    data class FetchRules(val societyId: String,val userType:String) : MoveOutPopupAction()
}
