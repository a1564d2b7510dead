/*
 * Builds a payment request from the view state's amount, the action's move-in id, the uploaded
 * payment info and the response date, then submits it to the engine for the signed-in user.
 */
package welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.request.PaymentRequest
import com.selrivo.user.modules.welvovel.entity.response.PaymentInfo
import com.selrivo.user.modules.welvovel.entity.response.PaymentResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager
import com.selrivo.user.utilities.logging.Log

class SubmitPaymentTask(
    val internalViewState: PaymentViewState,
    val action: Action,
    val response: PaymentResponse,
    val imagePaths: ArrayList<PaymentInfo>
) :
    Runnable {
    override fun run() {
        val manager = MIMOManager.instance
        // Every hyphen is stripped from the amount, so "-500" becomes "500"; data and amount must
        // be non-null, and the status string is fixed.
        val request = PaymentRequest(
            internalViewState.data!!.amount!!.replace("-", ""),
            false,
            (action as PaymentAction.SubmitDetails).moveInId,
            imagePaths,
            // Payment time in seconds, falling back to now
            response.date ?: (System.currentTimeMillis() / 1000),
            "SUCCESSFULL"
        )
        Log.v("MIMOManager", "submitPayment")
        // A signed-in profile is required; otherwise run throws before submitting.
        manager.mimoEngine.submitPayment(request, manager.mUserProfile!!.userid)
    }
}
