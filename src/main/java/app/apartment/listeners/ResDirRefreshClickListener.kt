/*
 * Click handler that just calls the catalog activity's refresh(); the clicked view is ignored.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity

class ResDirRefreshClickListener(private val activity: ResDirCatalogActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.refresh()
    }
}
