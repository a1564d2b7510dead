/*
 * Exposes set-intercom results to observers. The success handler posts the returned
 * SetIntercomPojo to intercomSettings, the failure handler posts the message to intercomFailure,
 * and EIntercomPageActiveFlatRunnable fills flat with the active flat.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.notifications.entity.SetIntercomPojo;
import com.selrivo.user.modules.notifications.events.manager.ISetIntercomManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.ISetIntercomManagerSuccessEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class EIntercomPageViewModel extends BaseViewModel {

    public MutableLiveData<SetIntercomPojo> intercomSettings = new MutableLiveData<>();
    public MutableLiveData<String> intercomFailure = new MutableLiveData<>();

    public MutableLiveData<Flat> flat = new MutableLiveData<>();

    public EIntercomPageViewModel(IEventbus iEventbus, IBusinessExecutor businessExecutor) {
        super(iEventbus, businessExecutor);
    }

    @Subscribe
    public void onsetIntercomManagerFailure(ISetIntercomManagerFailureEvent event){
        Log.instance.log("EIntercomPageViewModel","onsetIntercomManagerFailure");
        // Failure leaves intercomSettings untouched, so an observer of both fields sees the last
        // success alongside the newest error.
        intercomFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onsetIntercomManagerSuccess(ISetIntercomManagerSuccessEvent event){
        Log.instance.log("EIntercomPageViewModel","onsetIntercomManagerSuccess");
        intercomSettings.postValue(event.getIntercom());
    }
}
