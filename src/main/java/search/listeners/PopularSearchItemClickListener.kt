/*
 * Forwards clicks on a popular-search item to the adapter's callback, with the widget captured
 * when the listener was made.
 */
package search.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.search.views.ui.adapters.PopularSearchAdapter

class PopularSearchItemClickListener(
    @JvmField val adapter: PopularSearchAdapter,
    @JvmField val item: Widgets,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.callback.onPopularSearchClick(item)
    }
}
