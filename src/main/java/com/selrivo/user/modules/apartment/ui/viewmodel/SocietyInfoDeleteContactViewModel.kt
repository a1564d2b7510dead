/*
 * Relays the outcome of deleting a society contact from the event bus to the UI. A success event
 * posts its deleteContact() result to deleteContactLiveData. A failure event posts its
 * DeleteContactFailure object to deleteFailureLiveData. Each handler logs first and then calls
 * postValue. Because success and failure use separate LiveData, an observer of one never receives
 * the other's value.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.entity.DeleteContactFailure
import com.selrivo.user.modules.apartment.entity.DeleteContactSuccess
import com.selrivo.user.modules.apartment.events.manager.SocietyInfoCenterManagerEvents
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class SocietyInfoDeleteContactViewModel(eventbus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventbus,businessExecutor) {
    val deleteContactLiveData = MutableLiveData<DeleteContactSuccess>()
    val deleteFailureLiveData= MutableLiveData<DeleteContactFailure>()

    @Subscribe
    fun onDeleteContactSuccess(event: SocietyInfoCenterManagerEvents.IDeleteContactSuccessManagerEvent) {
        Log.logger.log(TAG, "onDeleteContactSuccess")
        deleteContactLiveData.postValue(event.deleteContact())
    }

    @Subscribe
    fun onDeleteContactFailure(event: SocietyInfoCenterManagerEvents.IDeleteContactFailureManagerEvent){
        // The logged text is deleteContactFailure, which differs from the method name. Search the
        // logs for that string.
        Log.logger.log(TAG, "deleteContactFailure")
        deleteFailureLiveData.postValue(event.getDeleteContactFailure())

    }

    companion object{
        private const val TAG ="SocietyInfoDeleteContactViewModel"
    }
}
