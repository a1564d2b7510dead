/*
 * Relays flat list results from the event bus to LiveData: on success it posts only flats that
 * have a name, and on failure it posts the event's message.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.flats.entity.FlatListPojo
import com.selrivo.user.modules.flats.events.manager.IGetFlatListFailureManagerEvent
import com.selrivo.user.modules.flats.events.manager.IGetFlatListSuccessManagerEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor

import org.greenrobot.eventbus.Subscribe

class FlatListViewModel(eventBus: IEventbus? , businessExecutor: IBusinessExecutor?) : CreateAttachViewModel(eventBus, businessExecutor) {
    private val TAG = "FlatListViewModel"

    val  flats = MutableLiveData<ArrayList<FlatListPojo> >()

    val  flatListErrorMessage  =  MutableLiveData<String>()

    @Subscribe
    fun onFlatListManagerFailure(event:IGetFlatListFailureManagerEvent) {
        info( "onFlatListManagerFailure")
        flatListErrorMessage.postValue(event.message)
    }

    @Subscribe
    fun onFlatListManagerSuccess(event: IGetFlatListSuccessManagerEvent){

        info( "onFlatListManagerSuccess")
        // A fresh list is built, so the event's list stays unchanged and observers receive a new
        // instance.
        val result = ArrayList<FlatListPojo>()
        for (flatDetails in event.flatList){
            // TextUtils.isEmpty is true for both null and "", so both are dropped; a name made
            // only of spaces is kept.
            if (!TextUtils.isEmpty(flatDetails.flatName))
                result.add(flatDetails)
        }
        flats.postValue(result)
    }


    private fun info(message: String) {Log.info(TAG, message)}

}
