/*
 * Handles the result of a profile picture upload for the create fragment. It clears the progress
 * state on the activity view model's errorData, then shows a success or failure toast.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ImageUploadObserver(private val fragment: ResidentProfileCreateFragment) :
    Observer<NetworkResponseData?> {
    override fun onChanged(responseData: NetworkResponseData?) {
        Log.d(fragment.logTag, "imageUploadObserver: onChanged: $responseData")
        // This runs before the null check, so every emission, null included, clears that state.
        AppHelpers.postErrorData(false, null, fragment.activityViewModel.errorData)
        if (responseData != null) {
            if (responseData.success) {
                CommonUtility.showGreenToast(fragment.getString(R.string.profilePicUpdatedSuccess))
                // On success the fragment's profileData is cleared and the image is redrawn from
                // the fragment's local photoUri.
                fragment.profileData = null
                fragment.updateProfileImage(fragment.photoUri.toString())
            } else {
                CommonUtility.showCompleteToast(fragment.getString(R.string.profilePicUpdatedFail))
            }
        }
    }
}
