/*
 * Runnable that logs and then asks the apartment manager's engine for a flat's society info centre
 * data; nothing is returned here.
 */
package app.apartment.task

import com.selrivo.user.modules.apartment.manager.ApartmentManager
import com.selrivo.user.utilities.logging.Log

class SocietyHelpCategoryTask(val userid: String, val flatId: String):Runnable{
    override fun run() {
        val apartmentManager = ApartmentManager.instance
        Log.info("ApartmentManager", "getSocietyHelpListCategory")
        apartmentManager.engine.getSocietyInfoCenterData(userid, flatId)
    }
}
