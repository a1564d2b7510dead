/*
 * Sends a visit request when the active flat reaches this observer. The request runs on the view
 * model's business executor. Nothing is sent if the host flat id, host user id, user profile,
 * visit date, host contact name, user id or active flat is missing, and no message is shown in
 * that case.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import app.visitors.guestinvite.tasks.SeekingInviteSendTask
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.ui.SeekingInviteFragment

class SeekingInviteFragmentFlatObserver(private val fragment: SeekingInviteFragment) : Observer<Flat> {

    override fun onChanged(flat: Flat) {
        fragment.apply {
            if (hostFlatId != null && hostUserId != null && AppController.getInstance().userProfile != null && selectedVisitDate != null) {
                // The value bound as hostMobile is the host contact's name. It is passed on
                // unchanged as the send task's host mobile argument.
                hostContact?.name?.let { hostMobile ->
                    AppController.getInstance().userProfile?.userid?.let { userId ->
                        AppController.getInstance().userProfile?.activeFlat?.let { activeFlat ->
                            // invite time stamp is sent in seconds
                            seekInviteViewModel.businessExecutor.execute(SeekingInviteSendTask(userId, flat.societyid, activeFlat, hostMobile, (selectedVisitDate!!/1000).toString(), hostUserId!!, hostFlatId!!))
                        }
                    }
                }
            }
        }
    }
}
