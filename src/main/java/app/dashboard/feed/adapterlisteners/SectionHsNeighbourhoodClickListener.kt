/*
 * Handles a tap on a section card by reporting the widget at the captured position to the adapter
 * callback as a neighbourhood item.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.SectionHSAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.SectionHSCardType

class SectionHsNeighbourhoodClickListener(val adapter: SectionHSAdapter,val position: Int):
    View.OnClickListener {
    override fun onClick(view: View) {

        // If widgets is null, the callback receives a null widget but still gets the card type and
        // position.
        adapter.callback.onSectionItemClick(
            adapter.widgets?.get(position),
            SectionHSCardType.NEIGBOURHOOD_ITEM,
            position
        )
    }
}
