/*
 * Drives the verified-partner screen. Each request method wraps its work in a Runnable and hands
 * it to the business executor, so calls into EcommManager, FlatManager and preferences run off the
 * caller's thread and return nothing directly. Answers come back as events on the bus. Each
 * @Subscribe handler logs, then posts the event's data into one of the LiveData fields the screen
 * observes. There are separate fields for a fetched list, a failed fetch, an updated list, a
 * failed update and an opt-status change.
 */
package com.selrivo.user.modules.ecomm.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.ecomm.entity.PartnerEnable;
import com.selrivo.user.modules.ecomm.entity.TrustedPartner;
import com.selrivo.user.modules.ecomm.events.manager.IGetVerifiedPartnerFailureEvent;
import com.selrivo.user.modules.ecomm.events.manager.IGetVerifiedPartnerSuccessEvent;
import com.selrivo.user.modules.ecomm.events.manager.IOptStatusChangeEvent;
import com.selrivo.user.modules.ecomm.events.manager.ISetVerifiedPartnerFailureEvent;
import com.selrivo.user.modules.ecomm.events.manager.ISetVerifiedPartnerSuccessEvent;
import com.selrivo.user.modules.ecomm.manager.EcommManager;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.IDResultPojo;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class VerifiedPartnerViewModel extends BaseViewModel {


    /**
     * The handlers here fill this only when a list fetch fails, with the success flag set to
     * false.
     */
    public MutableLiveData<NetworkResponseData> verifiedPartnerResponse;
    /**
     * Filled from a failed-update event with TrustedPartner entries built from that event, plus
     * its message.
     */
    public MutableLiveData<IDResultPojo> setPartnerResult;
    /**
     * verifiedPartners receives a fetched list, and updatedPartners receives the list carried by a
     * successful update event.
     */
    public MutableLiveData<ArrayList<TrustedPartner>> verifiedPartners,updatedPartners;
    public MutableLiveData<Flat> flat;
    public MutableLiveData<NetworkResponseData> optStatusResponse;
    public MutableLiveData<String> messageData;

    public VerifiedPartnerViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        this.verifiedPartnerResponse = new MutableLiveData<>();
        this.setPartnerResult = new MutableLiveData<>();
        this.verifiedPartners = new MutableLiveData<>();
        this.updatedPartners = new MutableLiveData<>();
        this.flat = new MutableLiveData<>();
        this.optStatusResponse = new MutableLiveData<>();
        this.messageData = new MutableLiveData<>();
    }

    /**
     * Identical to VerifiedPartnerConfirmationViewModel.setPartnerStatus; the request goes
     * straight to the engine and no result is returned here.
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

    /** Switches the partner's early approval for the flat on or off. */
    public void setPartner(String partnerId, boolean enabled, String flatId) {
        // The runnable takes flatId first, so the arguments are reordered here.
        businessExecutor.execute(new SetPartnerEnabledRunnable(this, flatId, enabled, partnerId));
    }

    /** Keeps the flat's new opt status ("1" in, "0" out) in the app's flats. */
    public void setEcomOptStatus(String flatId, String status) {
        businessExecutor.execute(new UpdateEcomOptStatusRunnable(this, flatId, status));
    }

    public void saveEncountered(int count) {
        businessExecutor.execute(new SaveTrustedPartnerClickCountRunnable(this, count));
    }

    /**
     * The list is not returned here; the handlers below post whatever the bus delivers as
     * get-partner success or failure events.
     */
    public void fetchVerifiedPartners(String flatId) {
        businessExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        EcommManager ecommManager = EcommManager.instance;
                        ecommManager.engine.getVerifiedPartnerList(ecommManager.userProfile.getUserid(), flatId);
                    }
                }
        );
    }

    @Subscribe
    public void onVerifiedPartnerSuccess(IGetVerifiedPartnerSuccessEvent event){
        Log.instance.log("VerifiedPartnerViewModel","onVerifiedPartnerSuccess");
        verifiedPartners.postValue(event.getVerifiedPartners());
    }

    @Subscribe
    public void onVerifiedPartnerFailure(IGetVerifiedPartnerFailureEvent event){
        Log.instance.log("VerifiedPartnerViewModel","onVerifiedPartnerFailure");
        // Success is fixed to false, whatever else the event holds.
        verifiedPartnerResponse.postValue(new NetworkResponseData(event.getMessage(),false));
    }

    @Subscribe
    public void onSetVerifiedPartnerSuccess(ISetVerifiedPartnerSuccessEvent event) {
        Log.instance.log("VerifiedPartnerViewModel","onSetVerifiedPartnerSuccess");
        updatedPartners.postValue(event.getPartners());
    }

    @Subscribe
    public void onSetVerifiedPartnerFailure(ISetVerifiedPartnerFailureEvent event){
        Log.instance.log("VerifiedPartnerViewModel","onSetVerifiedPartnerFailure");
        // Each PartnerEnable from the event is paired with the event's single flat id, so partners
        // A and B for flat F become [(A, F), (B, F)]; an empty set still posts a result that
        // carries only the message.
        ArrayList<TrustedPartner> partnerList= new ArrayList<>();
        for(PartnerEnable partnerEnable: event.getPartnerId()){
            partnerList.add(new TrustedPartner(partnerEnable.getPartnerId(),event.getFlatId()));
        }
        setPartnerResult.postValue(new IDResultPojo(partnerList,event.getMessage()));
    }

    @Subscribe
    public void onOptStatusEvent(IOptStatusChangeEvent event) {
        Log.instance.log("VerifiedPartnerViewModel","onOptStatusEvent");
        // Same mapping as the confirmation view model, but posted into optStatusResponse.
        optStatusResponse.postValue(new NetworkResponseData(event.getMessage(),event.isSuccess(),event.getOptStatus()));
    }

}
