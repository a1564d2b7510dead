/*
 * Each tap posts state 1, the spinner-only progress view in UpgradePlanStateObserver2, to the
 * upgrade view model.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment

class UpgradePlanClickListener2(private val fragment: UpgradePlanFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.premiumUpgradeViewModel.upgradeState.postValue(1)
    }
}
