/*
 * Relays event-bus results for fetching a flat's residents and for calling a resident into
 * LiveData for a dialog. Each @Subscribe handler logs its name, then posts one value with
 * postValue, so it may run on a non-main thread. Resident-list results and errors have their own
 * LiveData. A failed call is instead reported through listMetaLiveData.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.entity.CallResident
import com.selrivo.user.modules.apartment.events.manager.ICallResidentManagerFailureEvent
import com.selrivo.user.modules.apartment.events.manager.ICallResidentManagerSuccessEvent
import com.selrivo.user.modules.elvedex.entity.FlatResident
import com.selrivo.user.modules.elvedex.events.IGetFlatResidentsListEngineFailureEvent
import com.selrivo.user.modules.elvedex.events.IGetFlatResidentsListEngineSuccessEvent
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class FlatResidentsDialogViewModel (eventbus: IEventbus, businessExec: IBusinessExecutor) : BaseViewModel(eventbus, businessExec) {
    val residentsErrorLiveData = MutableLiveData<String>()
    val residentsLiveData = MutableLiveData<List<FlatResident>>()
    val listMetaLiveData = MutableLiveData<ListMetaLiveData>()
    val callResidentLiveData = MutableLiveData<CallResident>()
    /**
     * Keeps the constructor arguments as public properties, in addition to passing them to
     * BaseViewModel.
     */
    val eventbus: IEventbus = eventbus
    var businessExec: IBusinessExecutor = businessExec

    @Subscribe
    fun onResidentsFetchingSuccess(event: IGetFlatResidentsListEngineSuccessEvent?){
        Log.debug("FlatResidentsDialogViewModel","onResidentsFetchingSuccess")
        // The event parameter is nullable, so a null event posts a null list to observers.
        residentsLiveData.postValue(event?.residentList)
    }

    @Subscribe
    fun onResidentsFetchingFailure(event: IGetFlatResidentsListEngineFailureEvent){
        Log.debug("FlatResidentsDialogViewModel","onResidentsFetchingFailure")
        residentsErrorLiveData.postValue(event.message)
    }

    @Subscribe
    fun callResidentManagerSuccess(event: ICallResidentManagerSuccessEvent){
        Log.debug("FlatResidentsDialogViewModel","callResidentManagerSuccess")
        // Posts whatever callResident() returns on the success event.
        callResidentLiveData.postValue(event.callResident())
    }

    @Subscribe
    fun callResidentManagerFailure(event: ICallResidentManagerFailureEvent){
        Log.debug("FlatResidentsDialogViewModel","callResidentManagerFailure")
        // A failed call doesn't touch residentsErrorLiveData. It wraps status 2 and the event
        // message in a ListMetaLiveData instead.
        listMetaLiveData.postValue(ListMetaLiveData(2, event.message))
    }

}
