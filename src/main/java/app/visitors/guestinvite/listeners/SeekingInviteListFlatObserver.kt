/*
 * Records each selected flat as the list's active flat. If a user profile with a user id exists,
 * it shows the progress bar and fetches the visit list for that user, flat and the activity's
 * current page.
 */
package app.visitors.guestinvite.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.ui.SeekingInviteList

class SeekingInviteListFlatObserver(
    private val activity: SeekingInviteList
) : Observer<Flat?> {

    /**
     * A null flat is ignored. activeFlat is stored before the profile checks, so it updates even
     * when no fetch follows.
     */
    override fun onChanged(flat: Flat?) {
        if (flat != null) {
            activity.activeFlat = flat
            if (AppController.getInstance().userProfile != null) {
                // The progress bar is shown whenever a profile exists, even if the user id turns
                // out null and no fetch starts.
                activity.binding.pbSeekInvite.show()
                val profile = AppController.getInstance().userProfile
                if (profile != null) {
                    val userid = profile.userid
                    if (userid != null) {
                        activity.myVisitListViewModel.fetchVisitList(
                            userid,
                            flat.societyid ?: "",
                            flat.flatId ?: "",
                            activity.page
                        )
                    }
                }
            }
        }
    }
}
