/*
 * Two actions for deleting a request; because the class is sealed, a when over them can be
 * exhaustive.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import com.selrivo.user.common.extensions.Action

sealed class DeleteRequestAction : Action{
    data class SetReason(val reason : String ): DeleteRequestAction()
    data class  DeleteRequest(val id: String , val flatId : String , val userId: String ): DeleteRequestAction()
}
