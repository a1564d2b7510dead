/*
 * When run, asks the profile engine to fetch the resident profile for the given flat; only the
 * flat id is required, and the society, user and flat number may be null.
 */
package app.userprofile.tasks

import com.selrivo.user.modules.userprofile.manager.UserProfileManager

class FlatUpdateTask(
    private val flatId: String,
    private val societyId: String?,
    private val userId: String?,
    private val flatNumber: String?
) : Runnable {
    override fun run() {
        UserProfileManager.instance.userProfileEngine.fetchResidentProfile(
            flatId, societyId, userId, flatNumber
        )
    }
}
