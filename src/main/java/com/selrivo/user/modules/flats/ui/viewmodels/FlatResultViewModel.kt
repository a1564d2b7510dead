/*
 * Starts apartment-related requests and relays their results to LiveData. Each request method
 * builds a task from its arguments and hands it to businessExecutor. Outcomes come back as
 * event-bus events, which the @Subscribe handlers turn into postValue calls. Adding an apartment
 * reports either an error message or whether the success event holds an OTP key, and the move-in
 * submit reports either returned data or an error message. The society count arrives as an engine
 * event, and postOwnerDetails has no result LiveData in this class.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import androidx.lifecycle.MutableLiveData

import app.background.tasks.flats.apartment.requests.jobs.AddApartmentTask
import app.background.tasks2.MoveInRequestTask
import app.background.tasks2.OwnerDetailsTask

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.entity.UploadedDocumnents
import com.selrivo.user.modules.flats.events.engine.IGetSocietyCountSuccessEngineEvent
import com.selrivo.user.modules.flats.events.manager.IAddApartmentFailureEvent
import com.selrivo.user.modules.flats.events.manager.IAddApartmentSuccessEvent
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.events.manager.IInitialSubmitFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IInitialSubmitSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class FlatResultViewModel(eventBus: IEventbus?, businessExecutor: IBusinessExecutor?) :
    CreateAttachViewModel(eventBus, businessExecutor) {
    private val TAG = "FlatResultViewModel"
    val otpKeyAvailable = MutableLiveData<Boolean>()
    val addApartmentError = MutableLiveData<String>()

    fun addApartment(societyId: String?, towerId: String?, flatName: String?, flatType: String?, flatSubType: String?, userId: String?, userType: String?,
        uploadedDocumnents: UploadedDocumnents?) {
        info("addApartment")
        // Nothing is returned here; observe otpKeyAvailable and addApartmentError, which the
        // handlers below fill.
        businessExecutor.execute(AddApartmentTask(societyId, towerId, flatName, flatType, flatSubType, userId, userType, uploadedDocumnents))
    }
    @Subscribe
    fun onAddApartmentManagerFailure(event: IAddApartmentFailureEvent) {
        info("onAddApartmentManagerFailure")
        addApartmentError.postValue(event.message)
    }
    @Subscribe
    fun onAddApartmentManagerSuccess(event: IAddApartmentSuccessEvent) {
        info("onAddApartmentManagerSuccess")
        // Observers get the true or false result of hasOtpKey, not the key itself.
        otpKeyAvailable.postValue(event.hasOtpKey())
    }

    /**
     * Set by onInitialSubmitSuccess from the event's data; initialSubmitError takes the failure
     * message.
     */
    val initialSubmitData = MutableLiveData<String>()
    val initialSubmitError = MutableLiveData<String>()
    fun postInitialMoveInSubmit(flatId: String, societyId: String,
                                userType: String, revision: String, sectionType: String, flatDetails: FlatDetails, movedInTimeMills: Long) {
        info("postInitialMoveInSubmit")
        // The task takes movedInTimeMills third, between societyId and userType, which differs
        // from this method's parameter order; keep that order when editing.
        businessExecutor.execute(MoveInRequestTask(
            flatId, societyId,
            movedInTimeMills,
            userType, revision,
            sectionType, flatDetails
        ))
    }
    @Subscribe
    fun onInitialSubmitSuccess(event: IInitialSubmitSuccessManagerEvent) {
        info("onIniialSubmitSuccess")
        initialSubmitData.postValue(event.data)
    }
    @Subscribe
    fun onInitialSubmitFailure(event: IInitialSubmitFailureManagerEvent) {
        info("onInitialSubmitFailure")
        initialSubmitError.postValue(event.message)
    }

    fun postOwnerDetails(flatId: String, societyId: String, userid: String,
                         ownerName: String, ownerMobileNumber: String, ownerCountryCode: String,
                         ownerEmailId: String) {
        info("postOwnerDetails")
        businessExecutor.execute(OwnerDetailsTask(flatId, societyId, userid, ownerName,
            ownerMobileNumber,  ownerCountryCode, ownerEmailId))
    }

    /**
     * The count is kept as the String the event supplies.
     */
    val societyCount = MutableLiveData<String>()
    @Subscribe
    fun onGetSocietyCountSuccess(event: IGetSocietyCountSuccessEngineEvent) {
        info("onGetSocietyCountSuccess")
        societyCount.postValue(event.count)
    }

    private fun info(message: String) {Log.info(TAG, message)}


}
