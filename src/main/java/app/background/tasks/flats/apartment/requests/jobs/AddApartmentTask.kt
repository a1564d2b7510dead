package app.background.tasks.flats.apartment.requests.jobs

import com.selrivo.user.modules.flats.entity.UploadedDocumnents
import com.selrivo.user.modules.flats.manager.FlatManager

/**
 * Sends the add-home request through the flat manager; the outcome comes back as add-apartment
 * events. The arguments are handed on in the order FlatManager.addApartment takes them.
 */
class AddApartmentTask(
    private val societyId: String?,
    private val towerId: String?,
    private val flatName: String?,
    private val flatType: String?,
    private val flatSubType: String?,
    private val userId: String?,
    private val userType: String?,
    private val uploadedDocumnents: UploadedDocumnents?
) : Runnable {
    override fun run() {
        FlatManager.instance.addApartment(
            societyId, towerId, flatName, flatType, flatSubType, userId, userType, uploadedDocumnents
        )
    }
}
