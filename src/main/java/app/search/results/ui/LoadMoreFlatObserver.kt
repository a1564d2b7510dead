/*
 * Stores each non-null emitted flat on the load-more fragment; a null emission leaves the previous
 * flat in place.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.search.views.ui.fragments.SearchLoadMoreFragment

class LoadMoreFlatObserver(@JvmField val fragment: SearchLoadMoreFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        data?.let {
            fragment.flat = it as Flat
        }
    }
}
