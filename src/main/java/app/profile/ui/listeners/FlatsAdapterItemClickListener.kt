/*
 * Forwards a click on one flat row to the adapter's settingCallback with the FlatTitle fixed when
 * the listener was built; if no callback is set, the click does nothing.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.FlatsAdapter
import com.selrivo.user.modules.userprofile.ui.viewmodel.FlatTitle

class FlatsAdapterItemClickListener(val adapter: FlatsAdapter, val item: FlatTitle) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (adapter.settingCallback != null) {
            adapter.settingCallback?.onSettingSelected(item)
        }
    }
}
