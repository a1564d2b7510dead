/*
 * Handles search-text changes, passing the text to the adapter first. If loadMoreBlocked is set,
 * that one emission only resets the flag. Otherwise, a text of three or more characters restarts
 * paging from offset zero, and a shorter one only refreshes the text display.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.modules.search.views.ui.fragments.SearchLoadMoreFragment
import com.selrivo.user.utilities.logging.Log

class LoadMoreSearchTextObserver(@JvmField val fragment: SearchLoadMoreFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        fragment.searchText = data as String
        fragment.searchLoadMoreAdapter.searchText = fragment.searchText
        if (!fragment.loadMoreBlocked) {
            Log.d("SearchLoadMoreFragment", "From userSearchLiveData")
            if (fragment.searchText.length >= 3) {
                fragment.resultOffset = 0
                fragment.noResultShown = false
                fragment.requestSearchResults()
            } else {
                fragment.updateSearchText()
            }
        } else {
            fragment.loadMoreBlocked = false
        }
    }
}
