/*
 * Reports a clicked result, read from the adapter's items at click time, to its callback together
 * with the adapter's category name.
 */
package search.listeners

import android.view.View
import com.selrivo.user.modules.search.views.ui.adapters.SearchResultItemAdapter

class SearchResultClickListener(
    @JvmField val adapter: SearchResultItemAdapter,
    @JvmField val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.callback.onResultClick(adapter.items[position], adapter.searchResult.categoryName)
    }
}
