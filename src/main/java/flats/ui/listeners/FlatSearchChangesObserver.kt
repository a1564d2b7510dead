package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatSelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SearchBarChanges

/**
 * Observer for search bar changes from search view.
 * Filters flat list based on search text and delegates to adapter's filter,
 * or closes the fragment on a later close event.
 *
 * @param fragment Parent FlatSelectionFragment with flatAdapter
 */
class FlatSearchChangesObserver(private val fragment: FlatSelectionFragment) : Observer<Any?> {
    /**
     * Only ordinals 2 and 3 are handled. Reordering the enum changes which branch runs.
     */
    override fun onChanged(value: Any?) {
        val searchBarChanges = value as SearchBarChanges?
        if (searchBarChanges != null) {
            // Ordinals of the search state
            when (searchBarChanges.searchState.ordinal) {
                // Ordinal 2 filters the adapter by the trimmed text. Nothing happens while
                // flatAdapter is null.
                2 -> {
                    searchBarChanges.searchText.trim()
                    fragment.adapter?.filter
                        ?.filter(searchBarChanges.searchText.trim())
                }
                // Ordinal 3: the first such event only sets isSearchStarted, and the next one
                // closes the fragment.
                3 -> {
                    if (fragment.loaded) {
                        fragment.popBackStackImmediate()
                    } else {
                        fragment.loaded = true
                    }
                }
            }
        }
    }
}
