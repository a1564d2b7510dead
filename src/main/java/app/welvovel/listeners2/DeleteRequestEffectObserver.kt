/*
 * Reacts to one-off effects from the delete-request screen. An error effect shows a red toast. A
 * success effect closes the dialog, refreshes the flat-settings and move-out screens, and confirms
 * with a green toast. Any other effect is ignored.
 */
package app.welvovel.listeners2

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutApplicationViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.DeleteRequestFragment
import com.selrivo.user.utilities.CommonUtility
import app.background.tasks2.UserProfileUpdateTask

class DeleteRequestEffectObserver(private val fragment: DeleteRequestFragment): Observer<ViewEffect> {
    override fun onChanged(it: ViewEffect?) {
        if (it is ParentViewEffect.ShowRedToast) {
            CommonUtility.showCompleteToast(it.message)
        }else if (it is DeleteRequestViewEffect.DeleteSuccess) {
            // Each of the three follow-ups below runs only when its view model's value is
            // non-null. A null value skips that step without stopping the rest.
            fragment.dismiss()
            (fragment.flatSettingsViewModel.value as MyFlatSettingViewModel?)?.businessExecutor?.execute(UserProfileUpdateTask("1"))
            (fragment.flatSettingsViewModel.value as MyFlatSettingViewModel?)?.occupancyPending?.postValue(true)
            (fragment.moveOutViewModel.value as MoveOutApplicationViewModel?)?.postEffect(ParentViewEffect.Dismiss)
            // The toast comes last, after the dialog is gone and the parent view models have been
            // notified.
            CommonUtility.showGreenToast("Move-out request deleted!")
        }
    }
}
