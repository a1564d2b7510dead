/*
 * Handles a tap as a validated-entry request to the recent-activity adapter's callback; if no
 * callback is set, nothing happens.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.RecentActivityAdapter

class RecentActivityThirdActionClickListener(val adapter: RecentActivityAdapter): View.OnClickListener {


    override fun onClick(view: View) {
        adapter.callback?.onValidatedEntryClick()
    }
}
