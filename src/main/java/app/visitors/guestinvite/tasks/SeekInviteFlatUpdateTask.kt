/*
 * Runnable that posts the flat manager's active flat to the seek-invite view model. Because
 * postValue is used, this can run off the main thread.
 */
package app.visitors.guestinvite.tasks

import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.modules.visitors.ui.viewmodels.SeekInviteViewModel

class SeekInviteFlatUpdateTask(private val viewModel: SeekInviteViewModel) : Runnable {

    override fun run() {
        viewModel.flat.postValue(FlatManager.instance.activeFlat)
    }
}
