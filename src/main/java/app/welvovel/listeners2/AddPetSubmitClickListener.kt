/*
 * Handles the submit tap. If the fragment reports unsaved changes, it dispatches an add-or-update
 * action to the pet view model. Otherwise it runs checks in a fixed order against the current pet
 * state and toasts the first failure.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetAction
import com.selrivo.user.modules.welvovel.ui.fragment.AddPetFragment
import com.selrivo.user.utilities.CommonUtility

class AddPetSubmitClickListener(private val fragment: AddPetFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        if (fragment.hasUnsavedChanges()) {
            // flatId, userData and revision must all be non-null here, or the !! throws.
            fragment.petViewModel.handleAction(
                PetAction.AddUpdatePet(fragment.flatId!!, fragment.userData!!, fragment.revision!!)
            )
            return
        }

        // Without a pet state the handler ends silently.
        val state = fragment.petViewModel.petState.value ?: return
        // If user selected a new image but photo URL isn't available yet, block submit.
        if (state?.uri != null && state.data?.photo.isNullOrEmpty()) {
            CommonUtility.showCompleteToast("Please wait for the image upload to complete")
            return
        }

        // The required flags are compared with == true, so a null flag counts as not required.
        if (state?.data?.name.isNullOrEmpty() && fragment.isNameRequired == true) {
            CommonUtility.showCompleteToast("Name is mandatory")
            return
        }
        if (state?.data?.petType.isNullOrEmpty()) {
            CommonUtility.showCompleteToast("Please select a type")
            return
        }
        // A free-text type name is demanded only when the type is exactly "Others" and the
        // fragment marks it required.
        if (state?.data?.petType == "Others" && state.data?.petTypeName.isNullOrEmpty() && fragment.isPetTypeRequired == true) {
            CommonUtility.showCompleteToast("Type of pet is mandatory")
            return
        }
        if (state?.data?.photo.isNullOrEmpty() && fragment.isPhotoRequired == true) {
            CommonUtility.showCompleteToast("Photo is mandatory")
            return
        }
    }
}
