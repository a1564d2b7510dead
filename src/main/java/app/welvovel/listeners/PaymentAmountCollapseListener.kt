/*
 * On click, always sends Collapse to the payment view model, whatever state the amount list is in
 * at the time.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentAmountCollapseListener(
    private val activity: PaymentActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewModel.handleAction(PaymentAction.Collapse)
    }
}
