package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.CountrySelectionFragment
import com.selrivo.user.modules.flats.ui.viewmodels.SearchBarChanges

class CountrySearchObserver(private val fragment: CountrySelectionFragment) : Observer<SearchBarChanges?> {
    override fun onChanged(t: SearchBarChanges?) {
        val changes = t
        // A null emission throws on the !!. States not listed below are ignored.
        when(changes!!.searchState) {
            SearchBarChanges.SearchState.IN_PROGRESS->{fragment.showProgress(true)}
            SearchBarChanges.SearchState.TEXT_CLEARED->{
                val vm = fragment.viewModel
                vm.filterList("")
            }
            SearchBarChanges.SearchState.TEXT_CHANGED->{
                val vm = fragment.viewModel
                // Surrounding whitespace is dropped, so "  In " filters the same as "In".
                vm.filterList(changes.searchText.trim())
            }
            else->{}
        }
    }
}
