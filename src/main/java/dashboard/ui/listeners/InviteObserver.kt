/*
 * Turns a one-time date change emission into a single guest invitation sent through HomeActivity's
 * guestInviteViewModel, followed by a metrics event. The inviteSource string picks the branch:
 * inviteInfo reuses the existing invite id, while inviteExpired and re_invite send with a null id.
 * Any other source, a null model or a null preApproveData sends nothing.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.OnceDateChangeModel
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.visitors.entity.Invitation
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

/**
 * Observer for invite updates
 */
class InviteObserver(private val homeActivity: HomeActivity) : Observer<Any?> {
    
    override fun onChanged(o: Any?) {
        // A null emission is skipped; a non-null value that is not an OnceDateChangeModel throws
        // ClassCastException.
        val onceDateChange = o as OnceDateChangeModel?
        if (onceDateChange != null) {
            Log.log("HomeActivity", "$onceDateChange")
            val invite = onceDateChange.preApproveData
            // The literal sits on the left of ==, so a null inviteSource simply matches no branch.
            if ("inviteInfo" == onceDateChange.inviteSource) {
                if (invite != null) {
                    // Each branch wraps the guest's name and mobile in a fresh one-element list,
                    // since sendInvitations takes a list.
                    val invites1 = ArrayList<Invitation>()
                    invites1.add(Invitation(invite.name, invite.mobile))
                    // The window comes from the model's startTime and endTime; the fixed code, the
                    // 0 and gatheringId match in all three branches, and only this branch passes
                    // invite.inviteId.
                    homeActivity.guestInviteViewModel.sendInvitations(
                        invites1,
                        onceDateChange.startTime,
                        onceDateChange.endTime,
                        "1213",
                        invite.inviteId,
                        0,
                        onceDateChange.gatheringId
                    )
                    // The same allow future entry event with Guest, Date and once is logged in
                    // every branch, right after the send call.
                    homeActivity.savePropertyForMetrics(
                        "allow future entry",
                        CommonUtility.buildCategoryStatusMap(
                            "Guest",
                            null,
                            "Date",
                            null,
                            "once"
                        )
                    )
                }
            } else if ("inviteExpired" == onceDateChange.inviteSource) {
                if (invite != null) {
                    val invites1 = ArrayList<Invitation>()
                    invites1.add(Invitation(invite.name, invite.mobile))
                    // Unlike inviteInfo, this passes null for the invite id while keeping the
                    // model's times and gathering.
                    homeActivity.guestInviteViewModel.sendInvitations(
                        invites1,
                        onceDateChange.startTime,
                        onceDateChange.endTime,
                        "1213",
                        null,
                        0,
                        onceDateChange.gatheringId
                    )
                    homeActivity.savePropertyForMetrics(
                        "allow future entry",
                        CommonUtility.buildCategoryStatusMap(
                            "Guest",
                            null,
                            "Date",
                            null,
                            "once"
                        )
                    )
                }
            } else if ("re_invite" == onceDateChange.inviteSource) {
                if (invite != null) {
                    val invites1 = ArrayList<Invitation>()
                    invites1.add(Invitation(invite.name, invite.mobile))
                    // Identical to the inviteExpired call: null invite id, same fixed code, 0 and
                    // gatheringId.
                    homeActivity.guestInviteViewModel.sendInvitations(
                        invites1,
                        onceDateChange.startTime,
                        onceDateChange.endTime,
                        "1213",
                        null,
                        0,
                        onceDateChange.gatheringId
                    )
                    homeActivity.savePropertyForMetrics(
                        "allow future entry",
                        CommonUtility.buildCategoryStatusMap(
                            "Guest",
                            null,
                            "Date",
                            null,
                            "once"
                        )
                    )
                }
            }
        }
    }
}
