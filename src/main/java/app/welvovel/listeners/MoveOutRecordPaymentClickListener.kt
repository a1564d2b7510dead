/*
 * Handles the record-payment click on the move-out application. It first logs a move-out metrics
 * event labelled from the current status. It then starts PaymentActivity, tagged "MOVEOUT", with
 * payment, bank and move-in details. Both steps read viewModel.viewState.value at click time.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class MoveOutRecordPaymentClickListener(private val activity: MoveOutApplicationActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        val stateValue = activity.viewModel.viewState.value
        val moveOutData = stateValue?.data
        val status = moveOutData?.status
        // The metrics event is sent only when a status is present, and opening the payment screen
        // does not depend on it.
        status?.let {
            val moveOutText = KotlinUtils.getStatusLabel(it)
            activity.savePropertyForMetrics("move out delete", CommonUtility.buildMoveOutMap(
                "record payment",
                "move out application",
                moveOutText))
        }
        activity.viewModel.viewState.value?.data?.let { data ->
            val paymentDetail = data.paymentDetailInfo!!
            val isEditable = !activity.isReadOnly
            val hasErp = data.hasErp == true
            val bankDetails = data.bankDetails
            val moveInId = activity.viewModel.viewState.value!!.userMoveInResponse!!.moveInData.id!!
            val flatId = activity.flatId
            val societyID = activity.viewModel.viewState.value!!.userMoveInResponse?.moveInData?.societyId ?: ""
            val userType = activity.viewModel.viewState.value!!.userMoveInResponse?.moveInData?.userType
            val applicationStatus = data.status
            activity.startActivity(PaymentActivity.createIntent(activity, paymentDetail, isEditable, hasErp, bankDetails, moveInId, false, flatId, societyID, "MOVEOUT", userType, applicationStatus))
        }
    }
}
