/*
 * Asks the fragment for the next page when its last loaded row becomes fully visible, updating the
 * fragment's paging fields directly.
 */
package com.selrivo.user.modules.search.views.ui.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.utilities.logging.Log

class SearchLoadMoreScrollListener(
    private val fragment: SearchLoadMoreFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!fragment.isEndReached) {
            // With no selected result the cap is 20, so for example 20 loaded rows stop paging.
            if (fragment.searchResults.size < (fragment.selectedResult?.count ?: 20L)) {
                val layoutManager = fragment.binding.moreSearchResultRV.layoutManager as LinearLayoutManager
                // onScrolled fires on every scroll step, so this check stops a second request
                // while one is in flight.
                if (!fragment.isLoading) {
                    val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Matches only when the final loaded row is completely on screen.
                    if (lastCompletelyVisibleItemPosition == fragment.searchResults.size - 1) {
                        fragment.resultOffset = fragment.searchResults.size
                        if (!fragment.loadMoreBlocked) {
                            Log.info(TAG, "From LoadMore")
                            // Set before a later-page request so an empty load-more page cannot switch the
                            // screen to the no-result state.
                            if (fragment.searchResults.isNotEmpty()) fragment.noResultShown = true
                            fragment.requestSearchResults()
                        }
                    }
                }
            }
        }
    }
    companion object {
        private const val TAG = "SearchLoadMoreFragment"
    }
}
