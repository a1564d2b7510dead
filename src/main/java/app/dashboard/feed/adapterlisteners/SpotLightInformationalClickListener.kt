/*
 * Handles a tap on an informational spotlight widget by reporting the widget, its type and its
 * position to the adapter's click listener.
 */
package app.dashboard.feed.adapterlisteners

import android.view.View
import com.selrivo.user.modules.dashboard.ui.adapters.SpotLightAdapter
import com.selrivo.user.modules.dashboard.ui.adapters.WidgetType

class SpotLightInformationalClickListener(val adapter: SpotLightAdapter,val position: Int): View.OnClickListener{


    override fun onClick(view: View) {

        // position+1 makes the reported position one-based, so position 0 is reported as 1.
        adapter.clickListener.onWidgetClick(adapter.widgets.get(position),
            WidgetType.INFORMATIONAL_ITEM,position+1);

    }
}
