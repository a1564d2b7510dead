/*
 * Scrolls the payment screen's parent scroll view to its bottom when run, looking the view up by
 * id each time.
 */
package app.welvovel.listeners

import androidx.core.widget.NestedScrollView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity

class PaymentScrollRunnable(val activity: PaymentActivity):Runnable{
    override fun run() {
        // 130 is View.FOCUS_DOWN
        activity.findViewById<NestedScrollView>(R.id.parentScrollView).fullScroll(130)
    }
}
