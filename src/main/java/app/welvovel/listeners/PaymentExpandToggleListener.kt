/*
 * Toggles the payment amount breakdown: it asks the view model to collapse it when the amount list
 * is shown and to expand it otherwise.
 */
package app.welvovel.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentExpandToggleListener(private val activity: PaymentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            val recycler = findViewById<RecyclerView>(R.id.recyclerViewAmount)
            // isShown is also false while an ancestor is hidden or the view is detached, and in
            // that case Expand is sent.
            if (recycler.isShown) {
                viewModel.handleAction(PaymentAction.Collapse)
            } else {
                viewModel.handleAction(PaymentAction.Expand)
            }
        }
    }
}
