/*
 * Toggles the amount list. A click sends Collapse when recyclerViewAmount is visible and Expand
 * otherwise, the same rule PaymentDropDownToggleListener uses.
 */
package app.welvovel.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentAmountExpandListener(
    private val activity: PaymentActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // isShown is false when this view or any ancestor is not visible, so a hidden parent also
        // leads to Expand.
        if (activity.findViewById<RecyclerView>(R.id.recyclerViewAmount).isShown) {
            activity.viewModel.handleAction(PaymentAction.Collapse)
        } else {
            activity.viewModel.handleAction(PaymentAction.Expand)
        }
    }
}
