/*
 * Turns lead-capture result events from the event bus into one LiveData stream. A failure event
 * posts its message with a false flag. A success event passes null, true and the same LiveData to
 * AppHelpers.postNetworkData.
 */
package com.selrivo.user.modules.leads.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.leads.events.manager.ICaptureLeadFailureManagerEvent;
import com.selrivo.user.modules.leads.events.manager.ICaptureLeadSuccessManagerEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import org.greenrobot.eventbus.Subscribe;

public class CaptureLeadViewModel extends BaseViewModel {
    /**
     * Both handlers write to this field, so observers receive failure and success through a single
     * stream.
     */
    public MutableLiveData<NetworkResponseData> responseLiveData = new MutableLiveData<>();
    public CaptureLeadViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    @Subscribe
    public void onCaptureLeadManagerFailure(ICaptureLeadFailureManagerEvent event){
        Log.INSTANCE.log("CaptureLeadViewModel","onCaptureLeadManagerFailure");
        // postValue can be called from any thread, but several posts made before the main thread
        // runs may collapse into only the last value.
        responseLiveData.postValue(new NetworkResponseData(event.getMessage(),false));
    }

    @Subscribe
    public void onCaptureLeadManagerSuccess(ICaptureLeadSuccessManagerEvent event){
        Log.INSTANCE.log("CaptureLeadViewModel","onCaptureLeadManagerSuccess");
        AppHelpers.postNetworkData(null, true, responseLiveData);
    }

}
