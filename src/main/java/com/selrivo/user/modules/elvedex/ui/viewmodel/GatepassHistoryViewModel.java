/*
 * Holds gatepass history results for a screen. Two @Subscribe handlers take manager events from
 * the event bus, log them at debug level and post either the history or the error message into
 * LiveData.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.elvedex.entity.GatepassHistory;
import com.selrivo.user.modules.elvedex.events.IGatepassHistoryManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGatepassHistoryManagerSuccessEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class GatepassHistoryViewModel extends BaseViewModel {

    /**
     * Receives the history object exactly as the success event supplies it, while gatepassError
     * receives the failure text.
     */
    public  MutableLiveData<GatepassHistory> gatepassHistoryLiveData = new MutableLiveData<>();
    public MutableLiveData<String> gatepassError = new MutableLiveData<>();

    public GatepassHistoryViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
    }

    @Subscribe
    public void onGatepassHistoryManagerFailure(IGatepassHistoryManagerFailureEvent failureEvent) {
        Log.instance.debug("GatepassHistoryViewModel", "onGatepassHistoryManager Failure");
        // This failure event exposes its text through getErrorMessage, not the getMessage used by
        // the other failure events in this package.
        gatepassError.postValue(failureEvent.getErrorMessage());

    }

    @Subscribe
    public void onGatepassHistoryManagerSuccess(IGatepassHistoryManagerSuccessEvent successEvent){
        Log.instance.debug("GatepassHistoryViewModel", "onGatepassHistoryManager Success: ");
        // postValue lets this run off the main thread. Rapid successive posts can collapse, so
        // observers may see only the latest history.
        gatepassHistoryLiveData.postValue(successEvent.getGatepassHistory());

    }
}
