package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

//DefaultPlanClickListener
class DefaultPlanClickListener(private val fragment: UpgradePlanFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Every click posts 0 to planSelection, whatever view was clicked.
        fragment.premiumUpgradeViewModel.currentStep.postValue(0)
    }
}
