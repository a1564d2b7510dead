/*
 * Handles a close tap on a spotlight widget, taking the widget from the tapped view rather than
 * from a stored position.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.entity.HomeScreenWidget
import com.selrivo.user.modules.dashboard.ui.adapters.SpotLightAdapter

class SpotLightTagClickListener(val adapter:SpotLightAdapter):View.OnClickListener{


    /**
     * The cast throws if the tag is missing or is not a HomeScreenWidget.
     */
    override fun onClick(view: View) {

        // the clicked view carries its widget as tag
        adapter.clickListener.onWidgetCloseClick(view.tag as HomeScreenWidget)

    }
}
