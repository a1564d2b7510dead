/*
 * Exposes the result of deactivating a daily helper's service through a single LiveData field, fed
 * by two event-bus handlers.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpManagerSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import org.greenrobot.eventbus.Subscribe;

public class DeactivateServiceViewModel extends BaseViewModel {

    /**
     * Both the failure handler and the success handler write here, so one observer sees either
     * outcome.
     */
    public MutableLiveData<NetworkResponseData> deactivateResult = new MutableLiveData<>();

    public DeactivateServiceViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
    }

    @Subscribe
    public void ondeactivateDailyHelpManagerFailure(IDeactivateDailyHelpManagerFailureEvent failureEvent) {
        Log.instance.debug("DeactivateServiceViewModel", "ondeactivateDailyHelpManagerFailure");
        // A failure is wrapped with the event's message and false as the second constructor
        // argument.
        deactivateResult.postValue(new NetworkResponseData(failureEvent.getMessage(),false));
    }

    @Subscribe
    public void ondeactivateDailyHelpManagerSuccess(IDeactivateDailyHelpManagerSuccessEvent successEvent){
        Log.instance.debug("DeactivateServiceViewModel", "ondeactivateDailyHelpManagerSuccess");
        // A success goes through AppHelpers.postNetworkData with a null first argument and true,
        // aimed at the same LiveData.
        AppHelpers.postNetworkData(null , true, deactivateResult);
    }
}
