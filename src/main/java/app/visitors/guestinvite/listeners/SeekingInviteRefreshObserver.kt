/*
 * Does the same reset and first-page fetch as the swipe refresh listener, but runs when an
 * observed value is true.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.visitors.ui.SeekingInviteList

class SeekingInviteRefreshObserver(private val seekingInviteList: SeekingInviteList) :
    Observer<Any> {

    override fun onChanged(isRefresh: Any?) {
        // The value must be a Boolean or null; null and false do nothing, and any other type makes
        // the cast throw.
        val isRefresh: Boolean? = isRefresh as Boolean?

        if (isRefresh == true) {
            seekingInviteList.page = "0"
            seekingInviteList.initialLoad = true
            if (AppController.getInstance().userProfile != null && seekingInviteList.activeFlat != null) {
                seekingInviteList.binding.rvSeekInviteList.clearOnScrollListeners()
                seekingInviteList.binding.rvSeekInviteList.addOnScrollListener(
                    SeekingInviteList.ScrollListener(seekingInviteList)
                )
                val profileId = AppController.getInstance().userProfile?.userid
                if (profileId != null) {
                    // Missing society or flat ids are sent as empty strings; with no user id, the
                    // page is reset but nothing is fetched.
                    seekingInviteList.myVisitListViewModel
                        .fetchVisitList(
                            profileId, seekingInviteList.activeFlat?.societyid ?: "",
                            seekingInviteList.activeFlat?.flatId ?: "", seekingInviteList.page
                        )
                }
            }
        }
    }
}
