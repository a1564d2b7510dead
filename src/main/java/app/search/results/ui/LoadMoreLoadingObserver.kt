/*
 * Any emission, null included, clears the fragment's loading flag and shows its no-result state,
 * ignoring the value.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.modules.search.views.ui.fragments.SearchLoadMoreFragment

class LoadMoreLoadingObserver(@JvmField val fragment: SearchLoadMoreFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        fragment.isLoading = false
        fragment.updateNoResultState(true)
    }
}
