/*
 * Relays nearby-society results from the event bus to LiveData: on success it posts the
 * NearbySocieties object, and on failure it posts the event's message. Both use postValue, so the
 * handlers may run off the main thread.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.entity.NearbySocieties
import com.selrivo.user.modules.flats.events.manager.IGetNearBySocietiesFailureManagerEvent
import com.selrivo.user.modules.flats.events.manager.IGetNearBySocietiesSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class NearbySocietyViewModel(eventBus : IEventbus?,
                             businessExecutor : IBusinessExecutor?) : CreateAttachViewModel(eventBus, businessExecutor){

    private val TAG = "NearbySocietyViewModel"

    val nearBySocieties = MutableLiveData<NearbySocieties>()

    /**
     * Declared nullable, so observers must handle a null message from the failure event.
     */
    val nearBySocietiesErrorMessage = MutableLiveData<String?>()

    @Subscribe
    fun onNearBySocietiesListFailure(event: IGetNearBySocietiesFailureManagerEvent){
        info("onCityGridListManagerSuccess")
        nearBySocietiesErrorMessage.postValue(event.message)
    }

    @Subscribe
    fun onNearBySocietiesListSuccess(event: IGetNearBySocietiesSuccessManagerEvent){
        info("onNearBySocietiesListSuccess")
        // The event's object is posted as it arrives, with no filtering here.
        nearBySocieties.postValue(event.nearBySocieties)

    }

    private fun info(message: String) { Log.info(TAG, message)}






}
