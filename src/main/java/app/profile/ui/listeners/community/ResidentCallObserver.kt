/*
 * Receives each call-request answer from the fragment's view model, clears any error it shows,
 * then branches on the intercom status. For an opted-in resident it stores a FendeLiaAction on the
 * fragment and asks for microphone permission, passing that stored action, so the action must be
 * assigned first.
 */
package app.profile.ui.listeners.community

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.entity.CallResident
import com.selrivo.user.modules.userprofile.ui.communityprofile.FendeLiaAction
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileViewFragment
import com.selrivo.user.utilities.CommonUtility

/**
 * The server's answer to a call request from the resident's profile: a resident who takes calls
 * is called once the microphone may be used; otherwise the user is told why not.
 */
class ResidentCallObserver(private val fragment: ResidentProfileViewFragment) : Observer<CallResident?> {
    override fun onChanged(callResident: CallResident?) {
        // A null answer is ignored, and the error state is left as it was.
        if (callResident == null) return
        AppHelpers.postErrorData(false, null, fragment.residentActivityViewModel.errorData)
        when (callResident.intercomStatus) {
            SelriVoConstant.IntercomStatus.OPTED_IN -> {
                val profile = fragment.profileData
                val userId = callResident.getrUserId()
                // Without the profile or the resident's user id nothing happens, not even a toast.
                if (profile != null && !userId.isNullOrEmpty()) {
                    // A missing name, society or image becomes an empty string; only the first
                    // flat's name is passed.
                    fragment.permissionAction = FendeLiaAction(
                        fragment, userId, profile.name ?: "", profile.flats?.getOrNull(0)?.name ?: "",
                        fragment.flat?.societyName ?: "", profile.profileImage ?: ""
                    )
                    fragment.requestRecordAudioPermission(fragment.permissionAction, fragment.getString(R.string.reqAudioFromUser))
                }
            }
            SelriVoConstant.IntercomStatus.LIMIT_REACHED ->
                CommonUtility.showCompleteToast(fragment.getString(R.string.daily_limit_reached))
            else -> CommonUtility.showCompleteToast(fragment.getString(R.string.user_not_opt_in))
        }
    }
}
