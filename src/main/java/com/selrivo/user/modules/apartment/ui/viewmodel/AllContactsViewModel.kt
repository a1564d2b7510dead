/*
 * Turns the result of loading all emergency contacts, received from the event bus, into LiveData
 * for the UI. A success event posts the contact list to contactsLiveData, or an empty list when
 * the event has none. A failure event posts a ListMetaLiveData to metaLiveData, holding the fixed
 * value 2 and the event's message. Both handlers use postValue, so the bus may call them from any
 * thread.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.entity.EmergencyContacts
import com.selrivo.user.modules.apartment.events.manager.IAllContactsManagerEvents
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AllContactsViewModel @Inject constructor(
    eventbus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventbus, businessExecutor){

    val contactsLiveData = MutableLiveData<ArrayList<EmergencyContacts>>()
    val metaLiveData = MutableLiveData<ListMetaLiveData>()


    @org.greenrobot.eventbus.Subscribe
    fun onGetAllContactsManagerFailure(event: IAllContactsManagerEvents.IAllContactManagerFailureEvent) {
        Log.logger.log(TAG,"onGetAllContactsManagerFailure")
        // Every failure uses the same first argument, 2, so observers can tell failures apart only
        // by their message.
        metaLiveData.postValue(
            ListMetaLiveData(
                2
            , event.message
            )
        )
    }

    @org.greenrobot.eventbus.Subscribe
    fun onGetAllContactsManagerSuccess(event: IAllContactsManagerEvents.IAllContactManagerSuccessEvent) {
        Log.logger.log(TAG,"onGetAllContactsManagerSuccess")
        val list = event.allContacts
        if(list != null) {
            // The cast succeeds only when the event's list is an ArrayList at runtime.
            contactsLiveData.postValue(list as ArrayList<EmergencyContacts>)
        }
        else{
            // Observers never get null from a success event, because a null list becomes an empty
            // list.
            contactsLiveData.postValue(ArrayList())
        }

    }

    companion object {
        const val TAG ="EmergencyContactsViewModel"
    }
}
