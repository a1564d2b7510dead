/*
 * Runnable that logs and then asks the apartment manager's engine for a flat's suggested
 * categories; the user id may be null.
 */
package app.apartment.task

import com.selrivo.user.modules.apartment.manager.ApartmentManager
import com.selrivo.user.utilities.logging.Log

class SuggestedCategoriesTask(val userid: String?, val flatId: String):Runnable{
    override fun run() {
        val apartmentManager = ApartmentManager.instance
        Log.info("ApartmentManager", "getSuggestedCategories")
        apartmentManager.engine.getSuggestedCategories(userid, flatId)
    }
}
