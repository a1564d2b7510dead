/*
 * Reports the outcome of a pre-approval to the uninvited visitors screen: success and failure
 * events are logged and folded into one preApprovalResponse LiveData, told apart by the boolean
 * carried with each.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.events.manager.IPreApprovalFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IPreApprovalSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import org.greenrobot.eventbus.Subscribe;

public class UninvitedVisitorsViewModel extends BaseViewModel {

    public MutableLiveData<Flat> flat = new MutableLiveData<>();

    public UninvitedVisitorsViewModel(IEventbus eventBus , IBusinessExecutor businessExecutor) {
        super(eventBus , businessExecutor);
        preApprovalResponse = new MutableLiveData<>();
    }
    /**
     * Declared after the constructor but assigned in it, so it is non-null before any event
     * handler can be called.
     */
    public MutableLiveData<NetworkResponseData> preApprovalResponse;

    @Subscribe
    public void onPreApprovalSuccessEvent(IPreApprovalSuccessEvent event){
        Log.instance.log("UninvitedVisitorsViewModel","onPreApprovalSuccessEvent");
        // The helper gets a null payload and true, mirroring the failure path's message-and-false
        // pair.
        AppHelpers.postNetworkData(null , true , preApprovalResponse);
    }
    @Subscribe
    public void onPreApprovalFailureEvent(IPreApprovalFailureEvent event){
        Log.instance.log("UninvitedVisitorsViewModel","onPreApprovalFailureEvent");
        preApprovalResponse.postValue(new NetworkResponseData(event.getMessage(),false));
    }
}
