/*
 * Turns search bar events into work on the country selection screen: a search click shows the
 * progress view, closing the search filters the country list with an empty query, and each text
 * change filters it with the trimmed text through the fragment's view model.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.CountrySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SearchBarChanges
import com.selrivo.user.modules.flats.ui.viewmodels.SearchState
import com.selrivo.user.modules.flats.ui.viewmodels.filterCountryList

class CountrySearchObserver(private val fragment: CountrySelectionFragment) : Observer<SearchBarChanges?> {
    override fun onChanged(t: SearchBarChanges?) {
        val changes = t
        // Any search state not listed here falls to the empty branch and is ignored.
        when(changes!!.searchState) {
            SearchState.ON_SEARCH_CLICK->{fragment.binding.progressView.root.show()}
            SearchState.ON_CLOSE->{
                val vm = fragment.viewModel
                filterCountryList("", vm)
            }
            SearchState.ON_TEXT_CHANGE->{
                val vm = fragment.viewModel
                filterCountryList(changes.searchText.trim(), vm)
            }
            else->{}
        }
    }
}
