/*
 * View model for profile editing that turns edit-info results from the event bus into LiveData. A
 * failure becomes a NetworkResponseData holding the message and false, posted to editResult. A
 * success bundles the JSON that was sent with the name, email and mobile into editInfoData.
 * Because both handlers use postValue, the bus may call them from any thread.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.events.manager.IEditInfoFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.IEditInfoSuccessEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class PersonalEditViewModel extends BaseViewModel {
    public MutableLiveData<Flat> flatData = new MutableLiveData<>();
    public MutableLiveData<NetworkResponseData> editResult = new MutableLiveData<>();
    public MutableLiveData<EditInfo> editInfoData = new MutableLiveData<>();

    public PersonalEditViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    @Subscribe
    public void onEditInfoError(IEditInfoFailureEvent event){
        Log.instance.debug("PersonalEditViewModel", "onEditInfoError");

        // If two results arrive before the main thread runs, observers see only the later one.
        editResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }
    @Subscribe
    public void onEditInfoSuccess(IEditInfoSuccessEvent event){
        Log.instance.debug("PersonalEditViewModel", "onEditInfoSuccess");

        // The EditInfo arguments come in order: parameter JSON, name, email, mobile; the EditInfo
        // constructor takes them in this positional order.
        editInfoData.postValue(new EditInfo(event.getParamJson(), event.getName(), event.getEmail(), event.getMobile()));
    }
}
