/*
 * Toggles the amount list on the payment screen by sending Collapse or Expand to the view model,
 * depending on whether the amount RecyclerView is currently shown.
 */
package app.welvovel.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentAmountPaidToggleListener(private val activity: PaymentActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        // amount toggle
        val recyclerView: RecyclerView = activity.findViewById(R.id.recyclerViewAmount)
        // isShown is false if this view or any of its ancestors is not visible.
        val isExpanded = recyclerView.isShown
        if (isExpanded)
            activity.viewModel.handleAction(PaymentAction.Collapse)
        else
            activity.viewModel.handleAction(PaymentAction.Expand)
    }
}
