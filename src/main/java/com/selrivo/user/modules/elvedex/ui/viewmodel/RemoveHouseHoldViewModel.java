/*
 * Starts deactivation of a daily-help entry and reports the outcome to the UI through one
 * LiveData. deactivateDailyHelp hands the manager call to the business executor and returns at
 * once. The result comes back later as a success or failure event on the bus, and the @Subscribe
 * handlers turn it into a NetworkResponseData on deactivateResultData. Because both outcomes land
 * in the same field, observers tell them apart by the success flag.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDeactivateDailyHelpManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class RemoveHouseHoldViewModel extends BaseViewModel{

    /**
     * Written by both handlers, so a later result replaces the earlier one.
     */
    public MutableLiveData<NetworkResponseData> deactivateResultData;
    public RemoveHouseHoldViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        deactivateResultData = new MutableLiveData<>();
    }

    public void deactivateDailyHelp(final String helpId,final  String userId, final String flatId,final String authToken) {
        Log.instance.debug("RemoveHouseHoldViewModel", "deactivateDailyHelp()");
        // Runs the manager call on the executor's thread instead of the caller's; the four
        // parameters are final so the anonymous Runnable can capture them.
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ElveDexManager.instance.deactivateDailyHelpService(helpId, userId, flatId,authToken);
            }
        });
    }


    @Subscribe
    public void ondeactivateDailyHelpManagerFailure(IDeactivateDailyHelpManagerFailureEvent event) {
        Log.instance.debug("RemoveHouseHoldViewModel", "ondeactivateDailyHelpManagerFailure");
        // postValue, not setValue, because bus handlers may be called off the main thread; the
        // event's message becomes the error text.
        deactivateResultData.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void ondeactivateDailyHelpManagerSuccess(IDeactivateDailyHelpManagerSuccessEvent event) {
        Log.instance.debug("RemoveHouseHoldViewModel", "ondeactivateDailyHelpManagerSuccess");
        deactivateResultData.postValue(new NetworkResponseData(null, true));
    }

}
