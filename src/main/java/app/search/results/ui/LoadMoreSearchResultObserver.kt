/*
 * Seeds the load-more fragment from a chosen category result. It stores the result, keeps its
 * count as timestamp, appends its rows and sets the offset to the list size. Setting
 * loadMoreBlocked makes the next search-text emission skip one fetch. The category name becomes
 * the header text.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.modules.search.entity.SearchResult
import com.selrivo.user.modules.search.views.ui.fragments.SearchLoadMoreFragment
import com.selrivo.user.utilities.logging.Log

class LoadMoreSearchResultObserver(@JvmField val fragment: SearchLoadMoreFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        val result = data as SearchResult?
        fragment.selectedResult = result
        fragment.timestamp = result?.count ?: 0L
        fragment.searchResults.addAll(fragment.selectedResult?.results ?: ArrayList())
        Log.d("SearchLoadMoreFragment", "userSearchLoadMore -> " + fragment.searchResults.size)
        fragment.updateSearchText()
        fragment.resultOffset = fragment.searchResults.size
        fragment.loadMoreBlocked = true
        fragment.binding.loadMoreText.text =
            fragment.selectedResult?.categoryName ?: ""
    }
}
