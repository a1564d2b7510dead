/*
 * Starts a request to erase the user's data and passes erase and OTP results to the screen.
 * submitEraseRequest hands the user, active flat and source to a task on the business executor.
 * The two @Subscribe handlers turn the incoming events into NetworkResponseData on separate
 * LiveData fields.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData
import com.selrivo.user.modules.userprofile.events.manager.IDataEraseOtpSubmitEvent
import com.selrivo.user.modules.userprofile.events.manager.IDataEraseSubmitSuccessEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import app.userprofile.tasks.ActiveFlatSourceTask

import org.greenrobot.eventbus.Subscribe

class RightToForgetViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(eventBus, businessExecutor) {

    companion object {
        private const val TAG = "RightToForgetViewModel"
    }

    // LiveData to hold the result of the data erase submission
    val eraseSubmitResult = MutableLiveData<NetworkResponseData>()

    // LiveData to hold the result of OTP verification
    val eraseOtpResult = MutableLiveData<NetworkResponseData>()

    fun submitEraseRequest(userId: String, activeFlatId: String, source: String) {
        // The work runs on the business executor, so this call returns before any result exists.
        businessExecutor.execute(ActiveFlatSourceTask(userId, activeFlatId, source))
    }

    @Subscribe
    fun onEraseDataOtpSubmitEvent(event: IDataEraseOtpSubmitEvent) {
        Log.debug(TAG, "onEraseDataOtpSubmitEvent")
        // postValue lets the bus deliver this result from a background thread.
        eraseOtpResult.postValue(NetworkResponseData(event.message,event.isSuccess))
    }

    @Subscribe
    fun onEraseMyDatatEvent(event: IDataEraseSubmitSuccessEvent) {
        Log.debug(TAG, "onEraseMyDatatEvent")
        // Unlike the OTP result, this one also carries event.source, so observers can tell which
        // source the erase request came from.
        eraseSubmitResult.postValue(NetworkResponseData(event.message,event.isSuccess,event.source))
    }
}
