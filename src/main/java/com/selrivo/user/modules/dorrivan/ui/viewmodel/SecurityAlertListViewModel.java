/*
 * Backs the security alert contact list: a fetch request runs on the business executor through
 * DorriVanManager, and fetch, add, delete and SMS-resend outcomes come back as EventBus events.
 * Each handler copies one value from its event into a dedicated LiveData, so every operation has
 * separate success and error fields for the screen to observe. The flat field is filled by
 * SecurityAlertListFlatLoadTask, and add and delete requests are carried by
 * SecurityAlertListContactAddTask and SecurityContactDeleteTask, which take this view model as a
 * constructor argument. postValue is used throughout because EventBus handlers run on the posting
 * thread by default.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.events.manager.IGetSecurityContactListFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IGetSecurityContactListSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IResendSmsContactFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IResendSmsContactSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityContactDeleteFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityContactDeleteSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityListAddFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityListAddSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.ui.pojo.ContactDataResponse;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class SecurityAlertListViewModel extends BaseViewModel {

    /**
     * Written by SecurityAlertListFlatLoadTask; it has no value until that task runs.
     */
    public MutableLiveData<Flat> flat = new MutableLiveData<>();
    public MutableLiveData<ContactDataResponse> securityContactsData;
    public MutableLiveData<ContactDataResponse> addedContactData;
    public MutableLiveData<String> contactListError;
    public MutableLiveData<String> addErrorMessage;
    public MutableLiveData<String> deleteSuccessMessage;
    public MutableLiveData<String> deleteErrorMessage;
    public MutableLiveData<String> resendSmsSuccessMessage;
    public MutableLiveData<String> resendSmsErrorMessage;

    public SecurityAlertListViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        securityContactsData = new MutableLiveData<>();
        contactListError = new MutableLiveData<>();
        deleteSuccessMessage = new MutableLiveData<>();
        deleteErrorMessage = new MutableLiveData<>();
        resendSmsSuccessMessage = new MutableLiveData<>();
        resendSmsErrorMessage = new MutableLiveData<>();
        addedContactData = new MutableLiveData<>();
        addErrorMessage = new MutableLiveData<>();
    }

    /**
     * Same fetch as in the contact view model; the list result lands in securityContactsData or
     * contactListError through the handlers below.
     */
    public void sendSecurityContactRequest(final String parentGroupId, final String subGroupId, final String societyId) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DorriVanManager.instance.fetchSecurityAlertContacts(parentGroupId, subGroupId, societyId);
            }
        });
    }

    @Subscribe
    public void onDeleteSecurityContactSuccess(ISecurityContactDeleteSuccessManagerEvent event) {
        deleteSuccessMessage.postValue(event.getMessage());
    }


    // Receives the delete failure event; EventBus matches on the parameter type, not the name
    @Subscribe
    public void onDeleteSecurityContactSuccess(ISecurityContactDeleteFailureManagerEvent event) {
        deleteErrorMessage.postValue(event.getErrorMessage());
    }

    @Subscribe
    public void onGetSecurityContactListSuccess(IGetSecurityContactListSuccessManagerEvent event) {
        // Feeds securityContactsData, the list shown on screen; a later fetch replaces the value
        // instead of merging with it.
        securityContactsData.postValue(event.getContactData());
    }

    @Subscribe
    public void onGetSecurityContactListFailure(IGetSecurityContactListFailureManagerEvent event) {
        contactListError.postValue(event.getErrorMessage());
    }

    @Subscribe
    public void onAddingSecurityContactListFailure(ISecurityListAddFailureManagerEvent event) {
        addErrorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onAddingSecurityContactListSuccess(ISecurityListAddSuccessManagerEvent event) {
        // Both this view model and SecurityAlertContactViewModel subscribe to this event type, so
        // a registered instance of each receives the same event.
        addedContactData.postValue(event.contactData());
    }

    @Subscribe
    public void onResendSmsSuccess(IResendSmsContactSuccessManagerEvent event) {
        // Posts the fixed string "success" instead of event data, so observers get nothing from
        // the event itself.
        Log.instance.log("SecurityAlertListViewModel", "onResendSmsSuccess");
        resendSmsSuccessMessage.postValue("success");
    }

    @Subscribe
    public void onResendSmsFailure(IResendSmsContactFailureManagerEvent event) {
        Log.instance.log("SecurityAlertListViewModel", "onResendSmsFailure");
        // Unlike the success path, this passes the event's message through.
        resendSmsErrorMessage.postValue(event.getMessage());
    }


}
