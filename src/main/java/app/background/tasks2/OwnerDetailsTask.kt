/*
 * Runnable that posts a flat owner's name, mobile number, country code and email, together with
 * the flat, society and user ids, through the shared flat engine.
 */
package app.background.tasks2

import com.selrivo.user.modules.flats.manager.FlatManager
import com.selrivo.user.utilities.logging.Log

class OwnerDetailsTask(private val flatId: String, private val societyId: String,
                                       private val userId: String, private val ownerName: String,
                                       private val ownerMobileNumber: String,
                                       private val ownerCountryCode: String,
                                       private val ownerEmailId: String) : Runnable {
    override fun run() {
        val manager = FlatManager.instance
        // The log uses the fixed tag "FlatManager" and includes no field values.
        Log.debug("FlatManager", "postOwnerDetails: ")
        manager.flatEngine.postOwnerDetails(flatId, societyId, userId, ownerName, ownerMobileNumber,
            ownerCountryCode, ownerEmailId)
    }
}
