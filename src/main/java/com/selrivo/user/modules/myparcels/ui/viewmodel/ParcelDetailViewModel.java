/*
 * Turns event-bus events about a parcel's details and its collection into LiveData values that the
 * UI can observe. Each @Subscribe method logs the event and posts one value to one LiveData. A
 * detail success fills parcelDetail, a detail failure fills detailResponse with the message and a
 * false flag, and collection success and failure post their messages to collectedMessage and
 * collectFailureMessage. postValue lets these handlers run off the main thread, and observers then
 * receive the value on the main thread.
 */
package com.selrivo.user.modules.myparcels.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.myparcels.entity.ParcelDetail;
import com.selrivo.user.modules.myparcels.events.manager.IParcelCollectedManagerFailureEvent;
import com.selrivo.user.modules.myparcels.events.manager.IParcelCollectedManagerSuccessEvent;
import com.selrivo.user.modules.myparcels.events.manager.IParcelDetailFailureEvent;
import com.selrivo.user.modules.myparcels.events.manager.IParcelDetailSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class ParcelDetailViewModel extends BaseViewModel {

    /**
     * Only failures are posted here; a successful detail load is reported through parcelDetail
     * instead.
     */
    public MutableLiveData<NetworkResponseData> detailResponse = new MutableLiveData<>();
    public MutableLiveData<ParcelDetail> parcelDetail = new MutableLiveData<>();
    public MutableLiveData<String> collectedMessage = new MutableLiveData<>();
    public MutableLiveData<String> collectFailureMessage = new MutableLiveData<>();

    /**
     * The bus and executor are handed to BaseViewModel, and the handlers below fire only while
     * this instance is registered on that bus.
     */
    public ParcelDetailViewModel(IEventbus eventbus, IBusinessExecutor executor) {
        super(eventbus, executor);
    }

    @Subscribe
    public void onParcelCollectedEngineFailure(IParcelCollectedManagerFailureEvent event) {
        Log.instance.log("ParcelDetailViewModel", "onParcelCollectedEngineFailure");
        collectFailureMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onParcelCollectedManagerSuccess(IParcelCollectedManagerSuccessEvent event) {
        Log.instance.log("ParcelDetailViewModel", "onParcelCollectedManagerSuccess");
        collectedMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onReceiveParcelDetailFailureEvent(IParcelDetailFailureEvent event) {
        Log.instance.log("ParcelDetailViewModel", "onReceiveParcelDetailFailureEvent");
        detailResponse.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onReceiveParcelDetailSuccessEvent(IParcelDetailSuccessEvent event) {
        Log.instance.log("ParcelDetailViewModel", "onReceiveParcelDetailSuccessEvent");
        parcelDetail.postValue(event.getParcelDetail());
    }
}
