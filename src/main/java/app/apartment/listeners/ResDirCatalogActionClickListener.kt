/*
 * Forwards every click to ResDirCatalogActivity.submitAction, with no checks of its own.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity

class ResDirCatalogActionClickListener(val activity: ResDirCatalogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submitAction()
    }

}
