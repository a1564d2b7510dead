package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

/**
 * Tapping the annual plan card selects it (plan 1); DefaultPlanClickListener selects the monthly
 * one (plan 0).
 */
class YearlyPlanClickListener(private val fragment: UpgradePlanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.premiumUpgradeViewModel.currentStep.postValue(1)
    }
}
