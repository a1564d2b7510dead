/*
 * On swipe-to-refresh, restarts the seeking-invite list from its first page and asks the view
 * model for that page.
 */
package app.visitors.guestinvite.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.visitors.ui.SeekingInviteList

class SeekingInviteRefreshListener(private val seekingInviteList: SeekingInviteList) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Page "0" together with initialLoad makes the visit data observer replace the list
        // instead of appending to it; both are reset even when no fetch follows.
        seekingInviteList.page = "0"
        seekingInviteList.initialLoad = true
        if (AppController.getInstance().userProfile != null && seekingInviteList.activeFlat != null) {
            // Clearing first keeps exactly one paging scroll listener attached after repeated
            // refreshes.
            seekingInviteList.binding.rvSeekInviteList.clearOnScrollListeners()
            seekingInviteList.binding.rvSeekInviteList.addOnScrollListener(
                SeekingInviteList.ScrollListener(seekingInviteList)
            )
            val profileId = AppController.getInstance().userProfile?.userid
            if (profileId != null) {
                seekingInviteList.myVisitListViewModel
                    .fetchVisitList(
                        profileId, seekingInviteList.activeFlat?.societyid ?: "",
                        seekingInviteList.activeFlat?.flatId ?: "",
                        seekingInviteList.page
                    )
            }
        }
    }
}
