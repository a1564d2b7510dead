/*
 * When run, resubmits a stored profile request by saving it again through the profile engine; the
 * task itself keeps no retry count.
 */
package app.userprofile.tasks

import com.selrivo.user.modules.userprofile.entity.ProfileDataRequest
import com.selrivo.user.modules.userprofile.manager.UserProfileManager

class ProfileRequestRetryTask(val request: ProfileDataRequest) :
    Runnable {
    override fun run() {
        UserProfileManager.instance.userProfileEngine.saveResidentProfile(request)
    }

}
