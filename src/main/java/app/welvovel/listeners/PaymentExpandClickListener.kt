/*
 * Toggles the payment amount breakdown by asking the view model to collapse or expand it.
 */
package app.welvovel.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentExpandClickListener(private val activity: PaymentActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // isShown is true only when the list and all of its ancestors are visible. If any parent
        // is hidden, a tap sends Expand.
        if (activity.findViewById<RecyclerView>(R.id.recyclerViewAmount).isShown) {
            activity.viewModel.handleAction(PaymentAction.Collapse)
        } else {
            activity.viewModel.handleAction(PaymentAction.Expand)
        }
    }
}
