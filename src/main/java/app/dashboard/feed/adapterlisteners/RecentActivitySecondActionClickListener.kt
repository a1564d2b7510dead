/*
 * Handles a tap as an add-daily-help request to the recent-activity adapter's callback; if no
 * callback is set, nothing happens.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.RecentActivityAdapter

class RecentActivitySecondActionClickListener(val adapter: RecentActivityAdapter): View.OnClickListener {


    override fun onClick(view: View) {
        adapter.callback?.onAddDailyHelpClick()
    }
}
