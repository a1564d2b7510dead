/*
 * Turns the directory's progress display off on every metadata update. The cast only checks the
 * type, so a value of another type throws.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData

internal class ResDirCatalogMetaObserver(private val activity: ResDirCatalogActivity) : Observer<Any?> {
    override fun onChanged(listData: Any?) {
        listData as ListMetaLiveData?
        activity.showProgress(false, null)
    }
}
