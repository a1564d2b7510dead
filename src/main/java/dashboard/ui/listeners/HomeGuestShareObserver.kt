/*
 * Handles an updated invitation list on the home screen. It marks "HomeActivity" as the source
 * screen, posts a guest-share request for the active flat and confirms with a green toast.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.GuestShareModel
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.visitors.entity.Invitation
import com.selrivo.user.utilities.CommonUtility

class HomeGuestShareObserver(private val activity: HomeActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val invitations = value as ArrayList<Invitation>?

        invitations?.let {
            // setValue stores the source at once, before the share model posted below reaches
            // navigation observers.
            activity.homeViewModel.sourceScreen.setValue("HomeActivity")
            // The elvis branch runs when this let yields null, which covers a null
            // navigationViewModel or navigationLiveData. In that case nothing is posted and the
            // edit-success toast is shown instead.
            activity.navigationViewModel?.navigationLiveData?.let { liveData ->
                liveData.postValue(
                    GuestShareModel(
                        "ActivityFeedFragment",
                        activity,
                        it,
                        activity.activeFlat
                    )
                )
                CommonUtility.showGreenToast(
                    activity.resources.getString(R.string.guest_invite_updated_successfully)
                )
            } ?: CommonUtility.showGreenToast(activity.resources.getString(R.string.guest_invite_edit_success))
        }
    }
}
