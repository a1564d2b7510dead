/*
 * Opens PaymentActivity as a MOVEOUT payment for the loaded move-out application, with edits
 * allowed only when this screen is not read-only.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class MoveOutPaymentDetailsClickListener(private val activity: MoveOutApplicationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            // Nothing happens until data is loaded. After that, the payment info and move-in id
            // are assumed present, a null hasErp counts as false, and a missing society id becomes
            // an empty string.
            val data = viewModel.viewState.value?.data ?: return
            startActivity(PaymentActivity.createIntent(
                this,
                data.paymentDetailInfo!!,
                !isReadOnly,
                data.hasErp == true,
                data.bankDetails,
                viewModel.viewState.value!!.userMoveInResponse!!.moveInData.id!!,
                true,
                flatId,
                viewModel.viewState.value!!.userMoveInResponse?.moveInData?.societyId ?: "",
                "MOVEOUT",
                viewModel.viewState.value!!.userMoveInResponse?.moveInData?.userType,
                data.status
            ))
        }
    }
}
