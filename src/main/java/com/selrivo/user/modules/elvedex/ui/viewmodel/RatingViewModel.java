/*
 * Turns edit-rating results from the event bus into LiveData for the UI. The two @Subscribe
 * handlers each post a NetworkResponseData into their own LiveData field, so observers of
 * successLiveData see only successes and observers of failureLiveData see only failures. postValue
 * is used because bus handlers may run off the main thread.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.elvedex.events.IEditRatingManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IEditRatingManagerSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class RatingViewModel extends BaseViewModel {

    /**
     * holds the response for Ratings
     */
    public MutableLiveData<NetworkResponseData> successLiveData;

    /**
     * Receives a NetworkResponseData that carries the failure event's message and has success set
     * to false.
     */
    public MutableLiveData<NetworkResponseData> failureLiveData;

    public RatingViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        successLiveData = new MutableLiveData<>();
        failureLiveData = new MutableLiveData<>();
    }


    @Subscribe
    public void onEditRatingManagerFailure(IEditRatingManagerFailureEvent event) {
        Log.instance.debug("RatingViewModel", "onEditRatingManagerFailure");
        failureLiveData.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onEditRatingManagerSuccess(IEditRatingManagerSuccessEvent event) {
        Log.instance.debug("RatingViewModel", "onEditRatingManagerSuccess");
        // A success has no message to report, so the message argument is null.
        successLiveData.postValue(new NetworkResponseData(null, true));
    }

}
