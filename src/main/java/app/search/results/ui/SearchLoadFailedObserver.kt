/*
 * Reacts to a failed search load by stopping the parent view model's loader and switching the
 * results screen to its no-result state.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.search.views.ui.fragments.SearchResultsFragment

class SearchLoadFailedObserver(fragment: SearchResultsFragment) :
        Observer<Boolean?> {
    private val fragment: SearchResultsFragment = fragment
    /**
     * The emitted flag is never read: true, false and null all lead to the same placeholder.
     */
    override fun onChanged(showFullPagePlaceholder: Boolean?) {
        //handle loader
        fragment.parentViewModel
            .setLoading(false)

        //show no-result state, list gone
        fragment.binding.noResultState.show()
        fragment.binding.searchResultRV.hide()
    }
}
