/*
 * Closed set of Action values for the move-in/out status screen: the objects carry no payload,
 * while the data classes carry the ids, date, or image and text that each request needs.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.viewstate

import android.content.Context
import android.graphics.Bitmap

import com.selrivo.user.common.extensions.Action

/**
 * Being sealed, a when over these actions can be exhaustive without an else branch.
 */
sealed class MoveInOutStatusAction: Action {
    object FinalSubmit : MoveInOutStatusAction()
    object Reload : MoveInOutStatusAction()
    /**
     * Data-class equality and hashCode include context and bitmap, so these compare through those
     * types' own equals.
     */
    data class ShareImage(val context: Context,val bitmap: Bitmap,val text:String,val passcode:String):MoveInOutStatusAction()
    data class SendReminder(
        val userId: String,
        val flatId: String,
        val societyId: String,
        val moveInId: String
    ):MoveInOutStatusAction()
    data class ChangeDate(
        val date: Long,
        val source: String,
    ):MoveInOutStatusAction()
    data class GetUserData(val flatId: String,val reason: String,val moveInId: String):MoveInOutStatusAction()
    data class GetMoveInOutStatus(
        val flatId: String,
        val societyId: String,
        val moveInId: String
    ):MoveInOutStatusAction()
}
