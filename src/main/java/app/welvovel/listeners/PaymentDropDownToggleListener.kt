/*
 * Toggles the amount list like PaymentAmountExpandListener, choosing Collapse or Expand from
 * whether recyclerViewAmount is currently shown.
 */
package app.welvovel.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentDropDownToggleListener(
    private val activity: PaymentActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The view is looked up on every click. The activity layout must contain a RecyclerView
        // with this id.
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerViewAmount)
        if (rv.isShown) {
            activity.viewModel.handleAction(PaymentAction.Collapse)
        } else {
            activity.viewModel.handleAction(PaymentAction.Expand)
        }
    }
}
