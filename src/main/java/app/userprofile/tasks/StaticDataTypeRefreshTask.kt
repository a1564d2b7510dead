/*
 * When run, asks the profile manager to request static data of the single type given at
 * construction.
 */
package app.userprofile.tasks

import com.selrivo.user.modules.userprofile.manager.RStaticDataType
import com.selrivo.user.modules.userprofile.manager.UserProfileManager

class StaticDataTypeRefreshTask(val staticDataType: RStaticDataType) : Runnable {
    override fun run() {
        UserProfileManager.instance.requestStaticData(staticDataType)
    }
}
