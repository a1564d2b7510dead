/*
 * Runnable that logs and then asks the apartment manager's engine to delete one contact from a
 * flat; the user id may be null.
 */
package app.apartment.task

import com.selrivo.user.modules.apartment.manager.ApartmentManager
import com.selrivo.user.utilities.logging.Log

class DeleteContactTask(val userid: String?, val flatId: String, val contactId: String):Runnable{
    override fun run() {
        val apartmentManager = ApartmentManager.instance
        Log.info("ApartmentManager", "deleteContct")
        apartmentManager.engine.deleteContact(userid, flatId, contactId)
    }
}
