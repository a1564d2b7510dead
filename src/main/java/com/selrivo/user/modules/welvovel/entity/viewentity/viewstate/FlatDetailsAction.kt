/*
 * Defines the flat-details actions: SetData pairs a timestamp with user data, and ChangeDate pairs
 * a timestamp with a source string.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse

sealed class FlatDetailsAction : Action {

    data class SetData(
        val date: Long,
        val userData: UserMoveInResponse,
    ) : FlatDetailsAction()

    data class ChangeDate(
        val date: Long,
        val source: String,
    ) : FlatDetailsAction()

}
