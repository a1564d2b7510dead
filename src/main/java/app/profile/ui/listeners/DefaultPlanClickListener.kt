package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

//DefaultPlanClickListener
class DefaultPlanClickListener(private val lFragment: UpgradePlanFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Every click calls planSelection.k with 0, whatever view was clicked.
        lFragment.premiumViewModel.planSelection.postValue(0)
    }
}
