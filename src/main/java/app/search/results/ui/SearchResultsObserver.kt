/*
 * Applies search results keyed by the text they answer. Loading is turned off for every emission.
 * Only if the key matches the fragment's current text are the no-result view hidden, the list
 * replaced and the text display refreshed. A null emission or a stale text changes nothing else.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.search.entity.SearchResult
import com.selrivo.user.modules.search.views.ui.fragments.SearchResultsFragment

class SearchResultsObserver(@JvmField val fragment: SearchResultsFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        val result = data as Pair<String, ArrayList<SearchResult>?>?
        fragment.parentViewModel.setLoading(false)
        result?.let {
            if (fragment.mSearchText == it.first) {
                val results = it.second
                fragment.binding.noResultState.hide()
                fragment.binding.searchResultRV.show()
                fragment.searchResults.clear()
                if (results != null) {
                    fragment.searchResults.addAll(results)
                }
                fragment.updateSearchText()
            }
        }
    }
}
