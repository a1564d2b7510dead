/*
 * Updates the directory's loading display from list metadata, but only while the paginator is
 * still on page zero.
 */
package app.apartment.listeners

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData

internal class ResDirCatalogListMetaObserver(private val activity: ResDirCatalogActivity) : Observer<Any?> {
    override fun onChanged(listData: Any?) {
        val omlData = listData as ListMetaLiveData?
        if (omlData != null && activity.paginator.page == 0) {
            // Status 2 hides the overlay, clears the paginator's loading flag and shows progress
            // with the metadata message.
            if (2 == omlData.status) {
                activity.binding.progressOverlay.visibility = View.GONE
                activity.paginator.setLoading(false)
                activity.showProgress(true, omlData.message)
            }
            // Status 3 shows the overlay only when the search query is non-empty. A null or empty
            // query leaves the overlay as it was.
            if (3 == omlData.status && !TextUtils.isEmpty(activity.searchQuery)) {
                activity.binding.progressOverlay.visibility = View.VISIBLE
                activity.paginator.setLoading(false)
            }
        }
    }
}
