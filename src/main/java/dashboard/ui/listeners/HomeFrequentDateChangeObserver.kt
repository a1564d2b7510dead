/*
 * Turns a frequent-visitor date change into an invitation update on the guest invite view model.
 * It sends the guest from preApproveData with the model's new start time, end time and gathering
 * id.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.FrequentDateChangeModel
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.visitors.entity.Invitation

class HomeFrequentDateChangeObserver(private val activity: HomeActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as FrequentDateChangeModel?)?.let {
            // Nothing is updated if the model or its preApproveData is null. The list always holds
            // exactly one Invitation. The literals "1213" and 1 are passed unchanged on every
            // call.
            it.preApproveData?.let { data ->
                activity.guestInviteViewModel.updateInvitation(
                    ArrayList<Invitation>().apply {
                        add(
                            Invitation(
                                data.name,
                                data.mobile
                            )
                        )
                    },
                    it.startTime,
                    it.endTime,
                    "1213",
                    data.inviteId,
                    1,
                    it.gatheringId
                )
            }
        }
    }
}
