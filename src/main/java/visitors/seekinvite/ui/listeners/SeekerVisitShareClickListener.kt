/*
 * Click handler that reads the seeker visit from the clicked view's tag and passes it to the
 * adapter's share callback. A missing tag makes the cast throw.
 */
package visitors.seekinvite.ui.listeners

import android.view.View
import com.selrivo.user.modules.visitors.entity.SeekerVisits
import com.selrivo.user.modules.visitors.ui.adapter.SeekingInviteAdapter

class SeekerVisitShareClickListener(private val adapter: SeekingInviteAdapter) : View.OnClickListener {

    override fun onClick(view: View?) {
        val data = view?.tag as SeekerVisits
        adapter.buttonClickListener.onShareClick(data)
    }
}
