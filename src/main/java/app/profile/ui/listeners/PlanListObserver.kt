/*
 * When a non-empty plan list arrives, shows the planInfo from the view model's current
 * subscription response. The emitted list's own items are not used, and planInfo may be null.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

internal class PlanListObserver(
    private val fragment: UpgradePlanFragment
) : Observer<List<*>?> {

    override fun onChanged(planList: List<*>?) {
        if (!planList.isNullOrEmpty()) {
            val activeResponse =
                fragment.premiumUpgradeViewModel.availableSubscriptionInfo.value
            fragment.showPlans(activeResponse?.planInfo)
        }
    }
}
