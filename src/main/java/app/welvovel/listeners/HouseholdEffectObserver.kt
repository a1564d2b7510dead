/*
 * Reacts to view effects from the household screen's view model by driving the activity's UI:
 * toasts, edit dialogs for one family member, vehicle or pet, single-row adapter refreshes, camera
 * and gallery launches, and photo previews. Dialog and preview branches look the item up by
 * position in the view state current when the effect arrives, not when it was posted. Missing
 * state, data, list or entry makes those branches do nothing. Camera and gallery failures post a
 * new red-toast effect back through the view model, which this same observer then handles.
 */
package app.welvovel.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity
import com.selrivo.user.utilities.CommonUtility

class HouseholdEffectObserver(private val activity: HouseholdActivity): Observer<ViewEffect?> {
    override fun onChanged(t: ViewEffect?) {
        // The when has no else branch, so any effect type not listed here is ignored.
        when(t) {
            is ParentViewEffect.ShowGreenToast -> {
                CommonUtility.showGreenToast(t.message)
            }

            is ParentViewEffect.ShowRedToast -> {
                CommonUtility.showCompleteToast(t.message)
            }

            is HouseholdViewEffect.OpenAddFamilyDialog -> {
                val data = activity.viewModel.viewState.value?.data
                data?.let {
                    // Position indexes the familyMembers list of the current state; a null list or
                    // null entry skips the dialog.
                    val member = data.familyMembers?.get(t.position)
                    member?.let {
                        activity.showAddFamilyFragment(member, activity.userData, true)
                    }
                }
            }
            is HouseholdViewEffect.OpenAddVehicleDialog -> {
                val data = activity.viewModel.viewState.value?.data
                data?.let {
                    val vehicle = data.vehicles?.get(t.position)
                    vehicle?.let {
                        activity.showAddVehicleFragment(vehicle, activity.userData, true)
                    }
                }
            }
            is HouseholdViewEffect.OpenAddPetDialog -> {
                val data = activity.viewModel.viewState.value?.data
                data?.let {
                    val pet = data.pets?.get(t.position)
                    pet?.let {
                        // Unlike the family and vehicle dialogs, the pet dialog is given only the
                        // pet, with no user data or flag.
                        activity.showAddPetFragment(pet)
                    }
                }
            }

            is HouseholdViewEffect.RefreshPet -> {
                // Only the row at this position is rebound; the adapter's other rows keep their
                // views.
                activity.petsAdapter.notifyItemChanged(t.position)
            }

            is HouseholdViewEffect.RefreshFamily -> {
                activity.familyAdapter.notifyItemChanged(t.position)
            }
            is HouseholdViewEffect.RefreshVehicle -> {
                activity.vehicleAdapter.notifyItemChanged(t.position)
            }
            is ParentViewEffect.OpenCamera -> {
                // The target URI goes into view state before the camera starts, because with an
                // output extra the camera writes the image to that URI and the result intent need
                // not carry it.
                activity.viewModel.dispatchAction(HouseholdAction.SetUri(t.uri))
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                // "output" is the MediaStore.EXTRA_OUTPUT key that tells the camera where to save
                // the full image.
                intent.putExtra("output", t.uri)
                try {
                    // 2017: camera capture request code
                    activity.startActivityForResult(intent, 2017)
                } catch (e: ActivityNotFoundException) {
                    // The failure is not shown directly: it is posted as a ShowRedToast effect,
                    // which comes back to the ShowRedToast branch above.
                    activity.viewModel.postViewEffect(ParentViewEffect.ShowRedToast(activity.getString(R.string.noCameraApp)))
                }
            }
            is ParentViewEffect.OpenGallery -> {
                // OPEN_DOCUMENT with the OPENABLE category lists only items that can be opened as
                // a stream, LOCAL_ONLY asks for on-device content, and the type narrows the picker
                // to images.
                val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                intent.addCategory("android.intent.category.OPENABLE")
                intent.putExtra("android.intent.extra.LOCAL_ONLY", true)
                intent.type = "image/*"
                try {
                    // 2018: gallery pick request code
                    activity.startActivityForResult(intent, 2018)
                } catch (e: ActivityNotFoundException) {
                    activity.viewModel.postViewEffect(ParentViewEffect.ShowRedToast(activity.getString(R.string.noGalleryApp)))
                }
            }

            is HouseholdViewEffect.OpenImagePreview -> {
                // Only "FAMILY", "VEHICLES" and "PETS" are handled; any other section type opens
                // nothing, and a null photo also opens nothing.
                when (t.sectionType) {
                    "FAMILY" -> {
                        val photo = activity.viewModel.viewState.value?.data?.familyMembers?.get(t.position)?.photo
                        if(photo != null) activity.showImageDialog(photo, R.drawable.selrivo_default_user)
                    }
                    "VEHICLES" -> {
                        val vehicleData = activity.viewModel.viewState.value?.data?.vehicles?.get(t.position)
                        if(vehicleData != null) {
                            val photo = vehicleData.photo
                            // The drawable depends on vehicleType: "C" picks car_default_img, and
                            // any other value, null included, picks bike_default_img.
                            if(photo != null) activity.showImageDialog(photo, if (vehicleData.vehicleType == "C") R.drawable.car_default_img else R.drawable.bike_default_img)
                        }
                    }
                    "PETS" -> {
                        val photo = activity.viewModel.viewState.value?.data?.pets?.get(t.position)?.photo
                        if(photo != null) activity.showImageDialog(photo, R.drawable.ic_pet_default)
                    }
                }
            }
        }
    }
}
