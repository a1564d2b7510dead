/*
 * Holds applicant detail screen state: EventBus subscribers post loaded applicant details, a load
 * error message, or the outcome of an applicant status update into LiveData for the UI to observe.
 * Detail load failures go to errorMessage, while both status update outcomes share
 * statusUpdateResult.
 */
package com.selrivo.user.modules.admin.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.admin.entity.ApplicantDetails
import com.selrivo.user.modules.admin.events.engine.IApplicantDetailsFailedEngine
import com.selrivo.user.modules.admin.events.engine.IApplicantDetailsSuccessEngine
import com.selrivo.user.modules.admin.events.manager.IApplicantsStatusUpdateFailure
import com.selrivo.user.modules.admin.events.manager.IApplicantsStatusUpdateSuccess
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class ApplicantDetailViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventBus, businessExecutor) {
    val applicantDetails = MutableLiveData<ApplicantDetails>()
    val statusUpdateResult = MutableLiveData<NetworkResponseData>()
    val errorMessage = MutableLiveData<String>()

    @Subscribe
    fun onGetApplicantDetailsSuccess(event: IApplicantDetailsSuccessEngine) {
        applicantDetails.postValue(event.applicationDetails)
    }

    @Subscribe
    fun onGetApplicantDetailsFailed(event: IApplicantDetailsFailedEngine) {
        errorMessage.postValue(event.errorMessage)
    }

    @Subscribe
    fun onApplicantsStatusUpdate(event: IApplicantsStatusUpdateSuccess?) {
        Log.instance.log(TAG, "onApplicantsStatusUpdate")
        statusUpdateResult.postValue(NetworkResponseData(null, true))
    }

    @Subscribe
    fun onApplicantsStatusUpdateFailed(event: IApplicantsStatusUpdateFailure) {
        // Both status handlers log their own name under TAG before posting.
        Log.instance.log(TAG, "onApplicantsStatusUpdateFailed")
        statusUpdateResult.postValue(NetworkResponseData(event.message, false))

    }

    companion object {
        private const val TAG = "ApplicantDetailViewModel"
    }
}
