/*
 * Reacts to one-off effects from the move-out popup. An error effect shows a red toast.
 * DismissPopup closes the popup and, for one host type, passes the effect's rules and revision to
 * the settings view model. Other effects are ignored.
 */
package app.welvovel.listeners2

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutPopupViewEffect
import com.selrivo.user.modules.welvovel.ui.fragment.MoveOutPopupFragment
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity
import com.selrivo.user.utilities.CommonUtility

class MoveOutPopupEffectObserver(private val fragment: MoveOutPopupFragment): Observer<ViewEffect> {
    override fun onChanged(it: ViewEffect?) {
        if (it is ParentViewEffect.ShowRedToast) {
            CommonUtility.showCompleteToast(it.message)
        }else if (it is MoveOutPopupViewEffect.DismissPopup) {
            fragment.dismiss()
            // Only a SettingDetailActivity host passes rules and revision on.
            if (fragment.hostActivity is SettingDetailActivity) {
                // postValue lets this handoff run from any thread. The values reach observers on
                // the main thread.
                fragment.settingViewModel.flatIds.postValue(
                    it.rules
                )
                fragment.settingViewModel.householdFlag.postValue(
                    it.revision
                )
            }
        }
    }
}
