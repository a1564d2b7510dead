/*
 * Click handler that asks the adapter's button listener to refresh. The clicked view itself is not
 * used.
 */
package visitors.seekinvite.ui.listeners

import android.view.View
import com.selrivo.user.modules.visitors.ui.adapter.SeekingInviteAdapter

class SeekingInviteAdapterRefreshClickListener(private val adapter: SeekingInviteAdapter) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.buttonClickListener.onRefresh()
    }
}
