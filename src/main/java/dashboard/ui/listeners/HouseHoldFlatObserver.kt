/*
 * Stores each emitted flat on HouseHoldActivity, null included. If the activity's invitation
 * LiveData already holds an invitation, it navigates straight to guest sharing for that one
 * invitation with the new flat. With no invitation, only the flat is updated.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.GuestShareModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.entity.Invitation

class HouseHoldFlatObserver(private val activity: HouseHoldActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val flat = value as Flat?
        activity.flat=flat
        (activity.invitation.value as Invitation?)?.let { invitation ->
            FeatureNavigation.performNavigation(
                GuestShareModel(
                    "HouseHoldActivity",
                    activity,
                    arrayListOf(invitation),
                    flat
                )
            )
        }
    }
}
