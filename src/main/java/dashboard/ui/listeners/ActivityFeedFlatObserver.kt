/*
 * Decides whether the activity feed's pre-approve button is shown, each time a flat value arrives
 * from the observed LiveData. A non-null value replaces the activity's selectedFlat. Visibility is
 * then worked out from whatever flat is selected, so a null value re-checks the previous
 * selection.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dashboard.ui.ActivityFeedActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CommonUtility

class ActivityFeedFlatObserver(private val activity: ActivityFeedActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val flat = value as Flat?
        if (flat != null) {
            activity.selectedFlat=flat
        }
        // If no flat has ever been selected, the run branch hides the button. For example, a first
        // value of null leaves selectedFlat null.
        activity.selectedFlat?.let {
            // Hide add button Business logic to add pre approval
            if (CommonUtility.isRegTypeOwnerGroup(it.occupants)) {
                // An owner-group flat with the special type hides the button and returns early, so
                // the unlisted check below is skipped.
                if (CommonUtility.isSpecialRegType(it.occupantt)) {
                    hide(activity.binding.fabPreApprove)
                    return
                }
            }
            if (!CommonUtility.isUnlistedRegType(it.occupantt)) {
                show(activity.binding.fabPreApprove)
            } else {
                hide(activity.binding.fabPreApprove)
            }
        } ?: run {
            hide(activity.binding.fabPreApprove)
        }
    }
}
