/*
 * Applies a newly chosen start and end time to the activity feed fragment. If a pre-approval is
 * pending, it resends that single invite with the new time window.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.FrequentDateChangeModel
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.visitors.entity.Invitation
import java.util.ArrayList

class InviteDateChangeObserver(private val fragment: ActivityFeedBasicFragment) : Observer<Any> {
    override fun onChanged(message: Any?) {
        if (message == null) return
        val model = message as FrequentDateChangeModel
        // The times are stored on the fragment first, so the sendInvites call below reads the
        // updated values.
        fragment.startTimeMillis = model.startTime
        fragment.endTimeMillis = model.endTime
        if (fragment.preApproveData != null) {
            val invites = ArrayList<Invitation>()
            invites.add(Invitation(fragment.preApproveData!!.name, fragment.preApproveData!!.mobile))
            // Sends a one-element list built from the pre-approval's name and mobile, together
            // with its inviteId and the model's gatheringId, then calls showErrorScreen with true.
            fragment.guestInviteViewModel.sendInvites(invites, fragment.startTimeMillis, fragment.endTimeMillis, "1213", fragment.preApproveData!!.inviteId, 1, model.gatheringId)
            fragment.showErrorScreen(true, null)
        }
    }
}
