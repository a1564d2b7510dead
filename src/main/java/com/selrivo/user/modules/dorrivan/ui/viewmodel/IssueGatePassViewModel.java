/*
 * Holds the issue-gate-pass screen's state: the active flat, the compressed image file and the
 * outcome of sending the pass message. GatePassImageCompressTask writes imageFile; the send result
 * arrives through two event-bus handlers that each post a NetworkResponseData with a success flag.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.events.manager.ISendMessageFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISendMessageSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public class IssueGatePassViewModel extends BaseViewModel {

    public MutableLiveData<Flat> flat = new MutableLiveData<>();
    /**
     * Null means the compression failed or the decode gave nothing; a File means the JPEG is ready
     * for upload.
     */
    public MutableLiveData<File> imageFile = new MutableLiveData<>();

    public MutableLiveData<NetworkResponseData> sendMessageResponse = new MutableLiveData<>();

    public IssueGatePassViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    @Subscribe
    public void onSendMessageFailureEvent(final ISendMessageFailureEvent messageFailureEvent){
        Log.INSTANCE.debug(IssueGatePassViewModel.class.getSimpleName(), "onSendMessageFailureEvent");
        // Failure keeps the event's message with false, while success posts null with true, so
        // observers read the flag first.
        sendMessageResponse.postValue(new NetworkResponseData(messageFailureEvent.getMessage(), false));

    }

    @Subscribe
    public void onSendMessageSuccessEvent(final ISendMessageSuccessEvent messageSuccessEvent){
        Log.INSTANCE.debug(IssueGatePassViewModel.class.getSimpleName(), "onSendMessageSuccessEvent");
        sendMessageResponse.postValue(new NetworkResponseData(null, true));

    }



}
