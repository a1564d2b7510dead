/*
 * Stores each non-null emitted flat as the search-results fragment's selected flat; a null
 * emission keeps the previous one.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.search.views.ui.fragments.SearchResultsFragment

class SearchResultsFlatObserver(@JvmField val fragment: SearchResultsFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        data?.let {
            fragment.selectedFlat = it as Flat
        }
    }
}
