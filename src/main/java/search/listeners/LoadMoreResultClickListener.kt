package search.listeners

import android.view.View
import com.selrivo.user.modules.search.views.ui.adapters.SearchLoadMoreAdapter

class LoadMoreResultClickListener(
    @JvmField val adapter: SearchLoadMoreAdapter,
    @JvmField val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The item is looked up at click time, so position must still be in range of adapter.items.
        adapter.callback.onResultClick(adapter.items[position])
    }
}
