/*
 * Click handler bound to one seeker visit when it is constructed. It forwards that visit to the
 * adapter's view callback, ignoring the clicked view.
 */
package visitors.seekinvite.ui.listeners

import android.view.View
import com.selrivo.user.modules.visitors.entity.SeekerVisits
import com.selrivo.user.modules.visitors.ui.adapter.SeekingInviteAdapter

class SeekerVisitClickListener(private val adapter: SeekingInviteAdapter, private val visits: SeekerVisits) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.buttonClickListener.onViewClick(visits)
    }
}
