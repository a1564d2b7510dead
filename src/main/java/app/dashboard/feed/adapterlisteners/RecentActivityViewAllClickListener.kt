/*
 * Handles a view-all tap by calling the adapter's optional view-all listener with the fixed
 * section key RECENT_ACTIVITY.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.RecentActivityAdapter

class RecentActivityViewAllClickListener(val  adapter: RecentActivityAdapter):
    View.OnClickListener {

    override fun onClick(view: View) {
        adapter.viewAllClick?.onViewAllClick("RECENT_ACTIVITY")
    }
}
