/*
 * Toggles the payment amount list on tap by dispatching Collapse or Expand to the payment view
 * model.
 */
package app.welvovel.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentAmountToggleListener(private val context: PaymentActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // isShown is true only when the list and all its ancestors are visible and attached, so a
        // hidden parent also leads to Expand.
        if (context.findViewById<RecyclerView>(R.id.recyclerViewAmount).isShown) {
            context.viewModel.handleAction(PaymentAction.Collapse)
        } else {
            context.viewModel.handleAction(PaymentAction.Expand)
        }
    }

}
