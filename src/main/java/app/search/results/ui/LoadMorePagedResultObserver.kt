/*
 * Applies one page of load-more results to the fragment's list; each page is keyed by the search
 * text it answers. A reply for a text other than the current one is dropped after the loading flag
 * is cleared. A short page, or a list that reaches the fragment's timestamp count, marks the end.
 * The text and empty-state views are refreshed last.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.modules.search.entity.Results
import com.selrivo.user.modules.search.views.ui.fragments.SearchLoadMoreFragment
import com.selrivo.user.utilities.logging.Log

class LoadMorePagedResultObserver(@JvmField val fragment: SearchLoadMoreFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        fragment.isLoading = false
        val result = data as Pair<String, ArrayList<Results>?>?
        if (fragment.searchText == result?.first) {
            val results = result?.second
            // a page shorter than 20 items is the last one
            if ((results?.size ?: 0) < 20) {
                fragment.isEndReached = true
            }
            // Offset zero means a fresh search, so the old rows are cleared before the page is
            // added.
            if (fragment.resultOffset == 0) {
                fragment.searchResults.clear()
            }
            if (results != null) {
                fragment.searchResults.addAll(results)
            }
            if (fragment.searchResults.size >= fragment.timestamp) {
                fragment.isEndReached = true
            }
            Log.d(
                "SearchLoadMoreFragment",
                "updateSearchResultSearch -> " + fragment.searchResults.size
            )
            fragment.updateSearchText()
            fragment.updateNoResultState(fragment.searchResults.isNullOrEmpty())
        }
    }
}
