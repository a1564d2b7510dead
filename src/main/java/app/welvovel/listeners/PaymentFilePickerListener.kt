/*
 * Asks the payment screen's view model to post an OpenFilePicker effect when the view is tapped,
 * leaving the picker itself to whatever observes the effects.
 */
package app.welvovel.listeners

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentFilePickerListener(private val activity: PaymentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.postEffect(ParentViewEffect.OpenFilePicker)
    }
}
