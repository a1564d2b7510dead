/*
 * Turns a date chosen in the once-invite picker into a new guest invite for the fragment's
 * pre-approved visitor. Only three inviteSource values are handled: inviteInfo, inviteExpired and
 * re_invite; any other source, or a null model, does nothing. Each branch copies the chosen start
 * and end times onto the fragment and sends a one-visitor invite through guestInviteViewModel. It
 * then calls showErrorScreen(true, null) and posts an analytics event.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.OnceDateChangeModel
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment
import com.selrivo.user.modules.visitors.entity.Invitation
import com.selrivo.user.utilities.CommonUtility
import java.util.ArrayList

class ActivityFeedInviteObserver(private val fragment: ActivityFeedBasicFragment) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val model = o as OnceDateChangeModel?
        if (model != null) {
            // inviteInfo is the only branch that passes preApproveData.inviteId to sendInvites;
            // the other two pass null in that position.
            if ("inviteInfo" == model.inviteSource) {
                // The times are stored before the null check, so they stay on the fragment even
                // when there is no pre-approved visitor and nothing is sent.
                fragment.startTimeMillis = model.startTime
                fragment.endTimeMillis = model.endTime
                if (fragment.preApproveData != null) {
                    // The list holds exactly one Invitation, built from the pre-approved visitor's
                    // name and mobile.
                    val visitorList = ArrayList<Invitation>()
                    visitorList.add(
                        Invitation(
                            fragment.preApproveData!!.name,
                            fragment.preApproveData!!.mobile
                        )
                    )
                    // sendInvites reads the times back from the fragment fields that were just
                    // written, so those assignments must come first.
                    fragment.guestInviteViewModel.sendInvites(
                        visitorList,
                        fragment.startTimeMillis,
                        fragment.endTimeMillis,
                        "1213",
                        fragment.preApproveData!!.inviteId,
                        0,
                        model.gatheringId
                    )
                    // Called with true right after the request is queued, the opposite of the
                    // false that the sibling observers pass when results or errors arrive.
                    fragment.showErrorScreen(true, null)
                    val map = CommonUtility.buildCategoryStatusMap(
                        "Guest",
                        null,
                        "Date",
                        null,
                        "once"
                    )
                    // All three branches post the same event name, with a category map built from
                    // Guest, Date and once.
                    fragment.postCustomMetricEvent("allow future entry", map)
                }
            } else if ("inviteExpired" == model.inviteSource) {
                fragment.startTimeMillis = model.startTime
                fragment.endTimeMillis = model.endTime
                if (fragment.preApproveData != null) {
                    val visitorList = ArrayList<Invitation>()
                    visitorList.add(
                        Invitation(
                            fragment.preApproveData!!.name,
                            fragment.preApproveData!!.mobile
                        )
                    )
                    fragment.guestInviteViewModel.sendInvites(
                        visitorList,
                        fragment.startTimeMillis,
                        fragment.endTimeMillis,
                        "1213",
                        null,
                        0,
                        model.gatheringId
                    )
                    fragment.showErrorScreen(true, null)
                    val map = CommonUtility.buildCategoryStatusMap(
                        "Guest",
                        null,
                        "Date",
                        null,
                        "once"
                    )
                    fragment.postCustomMetricEvent("allow future entry", map)
                }
            } else if ("re_invite" == model.inviteSource) {
                fragment.startTimeMillis = model.startTime
                fragment.endTimeMillis = model.endTime
                if (fragment.preApproveData != null) {
                    val visitorList = ArrayList<Invitation>()
                    visitorList.add(
                        Invitation(
                            fragment.preApproveData!!.name,
                            fragment.preApproveData!!.mobile
                        )
                    )
                    fragment.guestInviteViewModel.sendInvites(
                        visitorList,
                        fragment.startTimeMillis,
                        fragment.endTimeMillis,
                        "1213",
                        null,
                        0,
                        model.gatheringId
                    )
                    fragment.showErrorScreen(true, null)
                    val map = CommonUtility.buildCategoryStatusMap(
                        "Guest",
                        null,
                        "Date",
                        null,
                        "once"
                    )
                    fragment.postCustomMetricEvent("allow future entry", map)
                }
            }
        }
    }
}
