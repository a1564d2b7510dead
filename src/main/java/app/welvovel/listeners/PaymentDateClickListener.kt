/*
 * On click, asks the payment view model to open a calendar dialog tagged move_in_payment, starting
 * at the saved payment date or otherwise at the current time.
 */
package app.welvovel.listeners

import android.view.View
import app.text.AppHelpers
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentDateClickListener(private val activity: PaymentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A stored date in seconds is scaled to milliseconds, so 86400 becomes 86400000; a null
        // state, data or date falls back to now.
        if (activity.viewModel.viewState?.value != null && activity.viewModel.viewState?.value!!.data != null && activity.viewModel.viewState?.value!!.data!!.date !=null)
            activity.viewModel.postEffect(
                ParentViewEffect.OpenCalendarDialog(
                    activity.viewModel.viewState?.value!!.data!!.date!!.times(
                        1000
                    ), "move_in_payment"
                )
            )
        else
            activity.viewModel.postEffect(
                ParentViewEffect.OpenCalendarDialog(
                    AppHelpers.currentTimeMillis(),
                    "move_in_payment"
                )
            )
    }

}
