/*
 * Keeps the monthly and yearly plan cards in step with the selected-plan state, so this observer
 * never leaves both selected.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

class UpgradePlanStateObserver(private val fragment: UpgradePlanFragment) : Observer<Int?> {
    override fun onChanged(subPlanSelectedState: Int?) = with(fragment) {
        // 0 selects the monthly card, 1 the yearly card, anything else clears both
        when (subPlanSelectedState) {
            0 -> {
                selectMonthlyPlan(true)
                selectYearlyPlan(false)
            }
            1 -> {
                selectMonthlyPlan(false)
                selectYearlyPlan(true)
            }
            else -> {
                selectMonthlyPlan(false)
                selectYearlyPlan(false)
            }
        }
    }
}
