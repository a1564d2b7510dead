/*
 * Serves the partner confirmation step. Its two request methods push work onto the business
 * executor, so network and storage calls leave the caller's thread. The outcome returns later as
 * an IOptStatusChangeEvent on the event bus. The handler turns that event into a
 * NetworkResponseData and posts it to responseLiveData for the screen to observe.
 */
package com.selrivo.user.modules.ecomm.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.ecomm.events.manager.IOptStatusChangeEvent;
import com.selrivo.user.modules.ecomm.manager.EcommManager;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class VerifiedPartnerConfirmationViewModel extends BaseViewModel {
    public MutableLiveData<NetworkResponseData> responseLiveData;

    public VerifiedPartnerConfirmationViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        this.responseLiveData = new MutableLiveData<>();
    }
    /**
     * The user id is read inside the task, so it reflects the profile at the time the executor
     * runs it, not at the time this is called.
     */
    public void setPartnerStatus(String partnerId, String status) {
        businessExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        EcommManager ecommManager = EcommManager.instance;
                        ecommManager.engine.changeValidatedOptStatus(ecommManager.userProfile.getUserid(), partnerId, status);
                    }
                }
        );
    }
    public void updateFlatPartners(String flatId,String partners) {
        businessExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        FlatManager.instance.updateEcomOptStatus(flatId,partners);
                    }
                }
        );
    }

    @Subscribe
    public void onOptStatusEvent(IOptStatusChangeEvent event) {
        Log.instance.log("VerifiedPartnerConfirmationViewModel","onOptStatusEvent");
        // postValue works from any thread; if several events post before the main thread runs,
        // observers see only the last one.
        responseLiveData.postValue(new NetworkResponseData(event.getMessage(),event.isSuccess(),event.getOptStatus()));
    }

}
