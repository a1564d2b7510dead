/*
 * Delivers society list results from the event bus to the UI. A success posts the list and a
 * failure posts the message, each to its own LiveData, so one never overwrites the other.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.entity.SocietyPojo
import com.selrivo.user.modules.flats.events.manager.IGetSocietyListFailureManagerEvent
import com.selrivo.user.modules.flats.events.manager.IGetSocietyListSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class SocietySearchViewModel(
    eventBus: IEventbus?,
    businessExecutor: IBusinessExecutor?
) : CreateAttachViewModel(eventBus, businessExecutor) {

    /**
     * Stays null until the first success. Each later success replaces the whole list rather than
     * appending to it.
     */
    val societyListLiveData = MutableLiveData<List<SocietyPojo>>()
    val errorMessageLiveData = MutableLiveData<String>()
    val logTag = "SocietySearchViewModel"


    @Subscribe
    fun onSocietyListManagerFailure(event: IGetSocietyListFailureManagerEvent) {
        Log.i(logTag, "onSocietyListManagerFailure")
        // postValue can run on any thread; back-to-back posts before the main thread runs deliver
        // only the last.
        errorMessageLiveData.postValue(event.message)
    }

    @Subscribe
    fun onSocietyListManagerSuccess(event: IGetSocietyListSuccessManagerEvent) {
        Log.i(logTag, "onSOcietyListManagerSuccess")
        societyListLiveData.postValue(event.societyList)
    }
}
