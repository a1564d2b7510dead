/*
 * When a non-null flat is emitted, stores it as the selected flat. If a user id is available, it
 * then turns on the shared loading state and requests popular searches for that flat, user and
 * society.
 */
package app.search.results.ui

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.search.views.ui.fragments.PopularSearchFragment
import com.selrivo.user.modules.search.views.viewmodels.PopularSearchViewModel

class PopularSearchFlatObserver(@JvmField val fragment: PopularSearchFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        (data as Flat?)?.let { flat ->
            fragment.selectedFlat = flat
            AppController.getInstance().userProfile?.userid?.let { currentUserId ->
                fragment.globalSearchViewModel.setLoading(true)
                fragment.popularSearchViewModel.getPopularSearch(
                    flat.flatId, currentUserId, flat.societyid
                )
            }
        }
    }
}
