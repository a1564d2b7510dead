/*
 * Handles a tap on a quick-action view by passing the quick action at the listener's fixed
 * position to the adapter's click listener.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.AllowEntriesAdapter

class AllowEntriesClickListener(val adapter: AllowEntriesAdapter,val position: Int):
    View.OnClickListener {


    override fun onClick(view: View) {

        // The position is the one given at construction, not the view's current one.
        adapter.clickListener.onQuickActionClick(adapter.quickActions.get(position))

    }
}
