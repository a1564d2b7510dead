/*
 * Asks the engine for details of one daily help, using the active flat and user id.
 */
package app.elvedex.tasks

import com.selrivo.user.modules.elvedex.manager.ElveDexManager

class DailyHelpFetchTask(private val dailyHelpId: String) : Runnable {

    override fun run() {
        with(ElveDexManager.instance) {
            engine.getCovidDetails(dailyHelpId, userProfile.activeFlat, userProfile.userid)
        }
    }
}
