/*
 * Runnable that logs and then passes one contact's details, with the user and flat ids, to the
 * apartment manager's engine for saving; no result comes back here.
 */
package app.apartment.task

import com.selrivo.user.modules.apartment.entity.ContactDetails
import com.selrivo.user.modules.apartment.manager.ApartmentManager
import com.selrivo.user.utilities.logging.Log

class SaveContactTask(val userid: String, val flatId: String, val contactDetails: ContactDetails): Runnable{
    override fun run() {
        val apartmentManager = ApartmentManager.instance
        Log.info("ApartmentManager", "saveContact")
        apartmentManager.engine.saveContactDetails(userid, flatId, contactDetails)
    }
}
