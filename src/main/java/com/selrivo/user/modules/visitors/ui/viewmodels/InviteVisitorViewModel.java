/*
 * Turns invite event bus events into two LiveData values: successful invitation lists go to
 * invitations and failure text goes to errorMessage. It starts no work of its own. Because
 * greenrobot delivers on the posting thread when no threadMode is given, every handler uses
 * postValue. The handlers behave the same way as those in GuestInviteViewModel.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.events.manager.IListInviteCompletedEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteFailureEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteSuccessEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class InviteVisitorViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<Invitation>> invitations = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public InviteVisitorViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    @Subscribe
    public void onVisitorInviteSuccessEvent(IVisitorInviteSuccessEvent iVisitorInviteSuccessEvent) {
        Log.instance.log("InviteVisitorViewModel", "onVisitorInviteSuccessEvent");
        invitations.postValue(iVisitorInviteSuccessEvent.getInviteInfoList());
    }

    @Subscribe
    public void onVisitorInviteFailureEvent(IVisitorInviteFailureEvent iVisitorInviteFailureEvent) {
        Log.instance.log("InviteVisitorViewModel", "onVisitorInviteFailureEvent");
        errorMessage.postValue(iVisitorInviteFailureEvent.getMessage());
    }

    @Subscribe
    public void onInvitesComplete(IListInviteCompletedEvent iListInviteCompletedEvent) {
        Log.instance.log("InviteVisitorViewModel", "onInvitesComplete");
        // If any invite succeeded, only the success list is posted. Otherwise the first non-null
        // value in the failed map, in its iteration order, becomes the message.
        if (!iListInviteCompletedEvent.getSuccessList().isEmpty())
            invitations.postValue(iListInviteCompletedEvent.getSuccessList());
        else if (!iListInviteCompletedEvent.getFailed().isEmpty()) {
            String error = null;
            for (String report : iListInviteCompletedEvent.getFailed().values()) {
                if (report != null) {
                    error = report;
                    break;
                }
            }
            // If every report is null, the fixed network message is used. When both the success
            // list and the failed map are empty, nothing is posted at all.
            if(error == null)
                error = "Please check your network connection or try after sometime.";
            errorMessage.postValue(error);
        }
    }
}
