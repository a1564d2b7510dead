/*
 * Passes the user profile from each user info update to the activity's updatePlanUi.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.modules.userprofile.ui.SubscriptionPurchaseActivity

class SubscriptionPurchaseUserInfoObserver(val activity: SubscriptionPurchaseActivity) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        with(activity) {

            run {
                // The cast is to a non-null type, so a null value throws instead of being skipped.
                val userInfo = t as UserInfoLiveData
                updatePlanUi(userInfo.userProfile)
            }

        }
    }
}
