/*
 * Runnable that fetches the move-in configuration for a society and user type, always with the
 * fixed type "MOVEIN".
 */
package app.background.tasks2

import com.selrivo.user.modules.welvovel.manager.MIMOManager

class MoveInTask(private val societyId: String, private val userType: String) : Runnable {
    override fun run() {
        MIMOManager.instance.getMoveInConfig(societyId, userType, "MOVEIN")
    }
}
