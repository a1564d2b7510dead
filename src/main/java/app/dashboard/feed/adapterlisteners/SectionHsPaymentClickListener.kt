/*
 * Handles a tap on a section card by reporting the widget at the captured position to the adapter
 * callback as a payment item.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.SectionHSAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.SectionHSCardType

class SectionHsPaymentClickListener(val adapter: SectionHSAdapter,val position: Int):
    View.OnClickListener {
    override fun onClick(view: View) {

        // If widgets is null, the callback receives a null widget but still gets the card type and
        // position.
        adapter.callback.onSectionItemClick(
            adapter.widgets?.get(position),
            SectionHSCardType.MY_PAYMENT_ITEM,
            position
        )

    }
}
