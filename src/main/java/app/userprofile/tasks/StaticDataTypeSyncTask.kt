/*
 * Does the same work as the refresh task: when run, it requests static data of the stored type
 * from the profile manager.
 */
package app.userprofile.tasks

import com.selrivo.user.modules.userprofile.manager.RStaticDataType
import com.selrivo.user.modules.userprofile.manager.UserProfileManager

class StaticDataTypeSyncTask(private val staticDataType: RStaticDataType) : Runnable {

    override fun run() {
        UserProfileManager.instance.requestStaticData(staticDataType)
    }
}
