/*
 * Runs a search when the text changes, but only once a flat has been selected; without a flat, the
 * text is not even stored. A text of three or more characters requests results for the flat, user
 * and society, and shows the loading state only when no results are listed yet. A shorter text
 * only refreshes the display.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.search.views.ui.fragments.SearchResultsFragment

class SearchTextObserver(@JvmField val fragment: SearchResultsFragment) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        val searchText = data as String
        fragment.selectedFlat?.let { flat ->
            fragment.mSearchText = searchText
            // results are only requested from three characters on
            if (fragment.mSearchText.length >= 3) {
                if (fragment.searchResults.isNullOrEmpty() || fragment.searchResults.size == 0) {
                    fragment.parentViewModel.setLoading(true)
                }
                // Nothing is requested when no user id is available.
                AppController.getInstance().userProfile?.userid?.let { currentUserId ->
                    fragment.searchResultViewModel.getSearchResults(
                        "${fragment.selectedFlat?.enable_kairo}",
                        flat.flatId,
                        currentUserId,
                        flat.societyid,
                        searchText
                    )
                    fragment.searchResultViewModel.results.postValue(null)
                }
            } else {
                fragment.updateSearchText()
            }
        }
    }
}
