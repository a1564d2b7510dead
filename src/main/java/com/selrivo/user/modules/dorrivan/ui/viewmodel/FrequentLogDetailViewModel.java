/*
 * Backs the frequent-visitor log detail screen: loadFrequentLogDetails hands the fetch to the
 * business executor, and the answer comes back later as event-bus events rather than a return
 * value. Each @Subscribe handler turns one success or failure event into a value posted to a
 * LiveData field for log details, invitation edits, new invitations or pre-approval cancelling.
 * postValue is used because handlers may run off the main thread; observers receive values on the
 * main thread, and if several are posted before delivery only the last is seen. Handlers fire only
 * while the model is registered on the bus.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.events.manager.IFrequentLogDetailSuccessEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IFrequentLogDetailfailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitorPreApprvCancelFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitorPreApprvCancelSuccessEvent;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntryLogDetail;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteEditFailureEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteEditSuccessEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteFailureEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteSuccessEvent;
import com.selrivo.user.modules.visitors.ui.viewmodels.InviteEditResponse;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class FrequentLogDetailViewModel extends BaseViewModel {

    /**
     * Carries both outcomes of an invitation edit: a failure sets only the message, a success the
     * edit type, id and invitation.
     */
    public MutableLiveData<InviteEditResponse> inviteEditResponse = new MutableLiveData<>();
    /**
     * Result of cancelling a pre-approval: the event's message with false on failure, null with
     * true on success.
     */
    public MutableLiveData<NetworkResponseData> preApprCancelResponse = new MutableLiveData<>();

    /**
     * Only the failure handler posts here; a successful fetch goes to frequentLogDetails, so
     * observers of this field see errors alone.
     */
    public MutableLiveData<NetworkResponseData> frequentLogResponse = new MutableLiveData<>();
    public MutableLiveData<FrequentEntryLogDetail> frequentLogDetails = new MutableLiveData<>();
    public MutableLiveData<Flat> flat = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Invitation>> inviteInfoList = new MutableLiveData<>();
    public MutableLiveData<String> inviteErrorMessage = new MutableLiveData<>();
    public MutableLiveData<String> notifyMessage = new MutableLiveData<>();

    public FrequentLogDetailViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    /**
     * Fire-and-forget: the fetch runs on the business executor with the user id and active flat
     * from DorriVanManager's profile plus the given phone and name, and completes through
     * onFrequentLogSuccess or onFrequentLogFailure.
     */
    public void loadFrequentLogDetails(final String visitorPhone, final String visitorName) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DorriVanManager dorriVanManager = DorriVanManager.instance;
                // The profile is read inside the task, so the user and flat used are those current
                // when the executor runs it, not when the call was made.
                dorriVanManager.engine.fetchFrequentLogDetail(dorriVanManager.userProfile.getUserid(),
                        dorriVanManager.userProfile.getActiveFlat(), visitorPhone, visitorName);
            }
        });
    }


    @Subscribe
    public void onFrequentLogFailure(final IFrequentLogDetailfailureEvent event) {
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"onFrequentLogFailure");
        frequentLogResponse.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onFrequentLogSuccess(final IFrequentLogDetailSuccessEvent event) {
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"onFrequentLogSuccess");
        frequentLogDetails.postValue(event.getFrequentLogDetails());
    }


    @Subscribe
    public void onVisitorEditInvitationFailure(final IVisitorInviteEditFailureEvent event) {
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"onVisitorEditInvitationFailure");
        // Failure shape: message set, success false, edit type 0, id and invitation null;
        // observers must check the flag before reading the rest.
        InviteEditResponse response = new InviteEditResponse(event.getMessage(), false, 0, null, null);
        inviteEditResponse.postValue(response);
    }

    @Subscribe
    public void onVisitorEditInvitationSuccess(final IVisitorInviteEditSuccessEvent event) {
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"onVisitorEditInvitationSuccess");
        InviteEditResponse response = new InviteEditResponse(null, true, event.getEditType(), event.getId(), event.getInvitation());
        inviteEditResponse.postValue(response);
    }

    @Subscribe
    public void onVisitorInviteFailureEvent(final IVisitorInviteFailureEvent event) {
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"onVisitorInviteFailureEvent");
        // Invite failures go to a plain message field, unlike edit and cancel results, which use a
        // response object with a flag.
        inviteErrorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onVisitorInviteSuccessEvent(final IVisitorInviteSuccessEvent event) {
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"onVisitorInviteSuccessEvent");
        inviteInfoList.postValue(event.getInviteInfoList());
    }

    @Subscribe
    public void onVisitorPreApprCancelFailureEvent(final IVisitorPreApprvCancelFailureEvent event){
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"onVisitorPreApprCancelFailureEvent");
        Log.INSTANCE.debug(this.getClass().getSimpleName(), "event.getMessageTag(): " + event.getMessage());
        preApprCancelResponse.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onVisitorPreApprCancelSuccessEvent(final IVisitorPreApprvCancelSuccessEvent event){
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"onVisitorPreApprCancelSuccessEvent");
        // No message on success; the flag alone tells observers the cancel went through.
        preApprCancelResponse.postValue(new NetworkResponseData(null, true));
    }

}
