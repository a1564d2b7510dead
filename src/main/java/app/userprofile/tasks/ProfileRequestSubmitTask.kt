/*
 * When run, submits the given profile request to the profile engine's save call, passing the
 * request unchanged.
 */
package app.userprofile.tasks

import com.selrivo.user.modules.userprofile.entity.ProfileDataRequest
import com.selrivo.user.modules.userprofile.manager.UserProfileManager

class ProfileRequestSubmitTask(val request: ProfileDataRequest) : Runnable {
    override fun run() {
        UserProfileManager.instance.userProfileEngine.saveResidentProfile(request)
    }
}
