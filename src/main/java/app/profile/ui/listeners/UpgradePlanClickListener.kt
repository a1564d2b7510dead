/*
 * Starts a plan upgrade from UpgradePlanFragment by running PlanUpgradeLauncher in a background
 * coroutine.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.PlanUpgradeLauncher
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

//UpgradePlanClickListener
class UpgradePlanClickListener(private val lFragment:UpgradePlanFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        lFragment.premiumUpgradeViewModel.setUpgradeState(2)
        lFragment.premiumUpgradeViewModel.attemptCount = 0
        // Any earlier job is cancelled before the new one is stored, so the fragment tracks only
        // the latest launch. That launch runs on Dispatchers.IO in lifecycleScope, which cancels
        // it when the lifecycle is destroyed.
        lFragment.job?.cancel()

        lFragment.job = lFragment.lifecycleScope.launch(Dispatchers.IO){
            PlanUpgradeLauncher(lFragment).run()
        }
    }
}
