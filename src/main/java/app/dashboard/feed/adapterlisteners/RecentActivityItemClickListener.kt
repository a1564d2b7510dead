/*
 * Sends a tap on a recent-activity row to the adapter's optional callback, together with the
 * activity at the captured position and that position.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.RecentActivityAdapter

class RecentActivityItemClickListener(val  adapter: RecentActivityAdapter, val position: Int): View.OnClickListener {


    override fun onClick(view: View) {
        adapter.callback?.onVisitorItemClick(adapter.recentActivities.get(position), position)
    }
}
