/*
 * Handles error messages for the seeking-invite list. The progress bar is hidden on every
 * emission, including a null one. Only a non-null error also stops the swipe-refresh spinner.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.visitors.ui.SeekingInviteList
import com.selrivo.user.utilities.CommonUtility

class SeekingInviteListErrorObserver(private val list: SeekingInviteList) : Observer<String?> {

    override fun onChanged(error: String?) {
        list.apply {
            binding.pbSeekInvite.hide()
            error?.let {
                binding.swipeRefresh.isRefreshing = false
                // If visits are already loaded, they stay visible and the error appears as a
                // toast. If there are none, the empty state shows the error text.
                if (seekerVisits.size > 0) {
                    updateEmptyState(false, null)
                    CommonUtility.showCompleteToast(it)
                } else {
                    updateEmptyState(true, it)
                }
            }
        }
    }
}
