/*
 * Turns move-in configuration fetch results from the event bus into LiveData for the UI. A success
 * posts the config and a failure posts its message, each to its own LiveData, so neither clears
 * the other.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse
import com.selrivo.user.modules.welvovel.events.manager.IMoveInConfigFetchFailureManagerEvent
import com.selrivo.user.modules.welvovel.events.manager.IMoveInConfigFetchSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class OccupancyViewModel(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) : CreateAttachViewModel(
    eventBus, businessExecutor
) {

    /**
     * Stays null until the first success event arrives.
     */
    val moveInConfigLiveData = MutableLiveData<MoveInOutConfigResponse>()
    val errorMessageLiveData = MutableLiveData<String>()
    val logTag = "OccupancyViewModel"


    @Subscribe
    fun onSocietyRulesFailure(event: IMoveInConfigFetchFailureManagerEvent) {
        Log.i(logTag, "onSocietyRulesFailure")
        // postValue works from any thread; if two posts land before the main thread runs,
        // observers only get the last one.
        errorMessageLiveData.postValue(event.message)
    }

    @Subscribe
    fun onSocietyRulesSuccess(event: IMoveInConfigFetchSuccessManagerEvent) {
        Log.i(logTag, "onSocietyRulesSuccess")
        moveInConfigLiveData.postValue(event.config)
    }
}
