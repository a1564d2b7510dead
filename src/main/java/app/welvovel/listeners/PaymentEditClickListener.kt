/*
 * Switches the payment form into editing by sending two actions in this order:
 * SetEditableAndHasValue with true and false, then ChangeLocalEditable.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentEditClickListener(private val activity: PaymentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.handleAction(PaymentAction.SetEditableAndHasValue(true, false))
        activity.viewModel.handleAction(PaymentAction.ChangeLocalEditable)
    }

}
