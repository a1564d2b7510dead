/*
 * Submits a move-in application or tells the user why it cannot be submitted. It first records a
 * metrics event from the view state's move-in data, then dispatches FinalSubmit when canSubmit
 * allows it. Otherwise it shows at most one snackbar, checking the date, then the documents, then
 * the payment, in that order.
 */
package app.welvovel.listeners

import app.welvovel.toDisplayDate
import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import java.util.Date

class MoveInSubmitListener(private val activity: MoveInApplicationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            viewModel.viewState.value?.moveInData?.let {
                val data: UserMoveInResponse = it
                savePropertyForMetrics(
                    "sign up", CommonUtility.buildOccupancyMap(
                        "submit application",
                        "moving in",
                        AppHelpers.getUserTypeLabel(data, KotlinUtils),
                        "move in application",
                        AppHelpers.getMoveInStatusLabel(
                            data,
                            KotlinUtils
                        )
                    )
                )
            }
            viewModel.viewState.value?.data?.apply {

                // When canSubmit rejects the data but none of the three checks below match, no
                // message is shown.
                if (canSubmit(this)) {
                    viewModel.dispatch(MoveInAction.FinalSubmit)
                } else {
                    // A date in the past is only allowed when it is today
                    if (!Date(this.date * 1000).after(Date()) && Date(this.date * 1000).toDisplayDate() !=
                        Date().toDisplayDate()
                    ) {
                        showSnackbar("Choose a valid Date")
                    } else if (!((documents.isNotEmpty() && allDocumentsUploaded(this.documents)) || this.documents.isEmpty())
                    ) {
                        // Documents pass when the list is empty or when allDocumentsUploaded
                        // accepts every entry.
                        showSnackbar("Please attach required documents")
                    } else if ((this.totalAmount == null || this.totalAmount == "0" || this.paymentStatus != "SUCCESSFULL") &&
                        (this.isErpPayment != false || this.paymentStatus != "PENDING") && this.totalAmount != null && this.totalAmount != "0"
                    ) {
                        // This shows only for a non-null, non-zero total whose status is not
                        // SUCCESSFULL and which is not a non-ERP PENDING payment. For example,
                        // total "500" with status PENDING and isErpPayment false shows nothing.
                        showSnackbar("Please make the payment or add payment details")
                    }
                }
            }
        }
    }
}
