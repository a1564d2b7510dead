/*
 * Forwards a click to the adapter's callback as a category click carrying the adapter's current
 * search result.
 */
package search.listeners

import android.view.View
import com.selrivo.user.modules.search.views.ui.adapters.SearchResultItemAdapter

class SearchResultMoreClickListener(
    @JvmField val adapter: SearchResultItemAdapter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.callback.onCategoryClick(adapter.searchResult)
    }
}
