/*
 * Reacts to one-off view effects for the add-pet screen, turning each into a toast, a progress-bar
 * change, a dismissal, or a launched camera or document-picker activity. Effect types not matched
 * by the when are ignored. The launched activities report back to the fragment under request codes
 * 2017 for the camera and 2018 for the picker. If no app can handle either intent, the failure
 * goes back through the pet view model as a red-toast effect.
 */
package app.welvovel.listeners2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetViewEffect
import com.selrivo.user.modules.welvovel.ui.fragment.AddPetFragment
import com.selrivo.user.utilities.CommonUtility

class AddPetEffectObserver(private val fragment: AddPetFragment) : Observer<ViewEffect> {
    override fun onChanged(effect: ViewEffect) {
        when (effect) {
            is ParentViewEffect.ShowRedToast -> {
                CommonUtility.showCompleteToast(effect.message)
            }
            is HouseholdViewEffect.AddUpdatePetSuccess -> {
                // A null petData selects the "added" wording; any existing pet data means the save
                // is reported as an update.
                if (fragment.petData == null) {
                    CommonUtility.showGreenToast("Pet details added")
                } else {
                    CommonUtility.showGreenToast("Pet details updated")
                }
                // The household view model takes priority and receives the saved item. The elvis
                // falls back to reloading the move-in application for the user's flat only when
                // the left-hand chain is null, as when the household view model value is absent.
                // userData must be non-null on that path or the !! throws.
                fragment.householdViewModel.value?.dispatchAction(
                    HouseholdAction.AddUpdatePetSuccess(effect.item)
                ) ?: fragment.moveInApplicationViewModel.value?.dispatch(
                    MoveInAction.Reload(fragment.userData!!.moveInData.flatid)
                )
                fragment.dismiss()
            }
            is PetViewEffect.ImageError -> {
                // requireView throws if the fragment has no view when this effect arrives.
                fragment.requireView().findViewById<ProgressBar>(R.id.progressBarImage).hide()
                CommonUtility.showCompleteToast(effect.message)
            }
            is PetViewEffect.ShowImageProgressbar -> {
                val progressBar = fragment.requireView().findViewById<ProgressBar>(R.id.progressBarImage)
                if (effect.boolean) progressBar.show() else progressBar.hide()
            }
            is ParentViewEffect.OpenCamera -> {
                // The target URI is stored in the pet view model before the camera starts, because
                // a camera writing to EXTRA_OUTPUT need not return the location in its result.
                // effect.uri must be non-null or the !! throws.
                fragment.petViewModel.handleAction(PetAction.SetUri(effect.uri!!))
                val takePictureIntent = Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE
                )
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    effect.uri
                )
                try
                {
                    fragment.startActivityForResult(takePictureIntent, 2017)
                }
                catch ( e: ActivityNotFoundException) {
                    // A device without a camera app gets a red toast instead of a crash.
                    fragment.petViewModel.postViewEffect(ParentViewEffect.ShowRedToast(fragment.getString(R.string.noCameraApp)))
                }
            }
            is ParentViewEffect.OpenFilePicker -> {
                val photoPickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
                photoPickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                photoPickerIntent.type = "image/*"
                try
                {
                    fragment.startActivityForResult(photoPickerIntent,2018)
                }
                catch (e: ActivityNotFoundException) {
                    fragment.petViewModel.postViewEffect(ParentViewEffect.ShowRedToast(fragment.getString(R.string.noGalleryApp)))
                }
            }
        }
    }
}
