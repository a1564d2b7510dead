/*
 * Drives the security alert contact screen: public methods hand work to the business executor, and
 * results come back as EventBus events whose handlers copy them into LiveData fields the screen
 * observes. A contact-list request goes through DorriVanManager, an add request through
 * SecurityAlertContactAddTask, and the active flat through SecurityAlertContactFlatLoadTask. Each
 * outcome has its own LiveData, so the success and the error of one request land in separate
 * fields. Handlers use postValue because EventBus by default calls them on the posting thread,
 * which need not be the main thread.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.events.manager.IGetSecurityContactListFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IGetSecurityContactListSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityListAddFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityListAddSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.ui.pojo.ContactDataResponse;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SecurityAlertContactViewModel extends BaseViewModel {

    /**
     * Initialized at declaration, so it exists before the constructor body runs; it has no value
     * until loadContacts' flat-load task posts one.
     */
    public MutableLiveData<Flat> flat = new MutableLiveData<>();
    public MutableLiveData<ContactDataResponse> addedContactData;
    public MutableLiveData<String> addErrorMessage;
    public MutableLiveData<ContactDataResponse> contactListData;
    public MutableLiveData<String> contactListError;

    public SecurityAlertContactViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        addedContactData = new MutableLiveData<>();
        addErrorMessage = new MutableLiveData<>();
        contactListData = new MutableLiveData<>();
        contactListError = new MutableLiveData<>();
    }

    /**
     * The arguments pass unchanged to fetchSecurityAlertContacts; the result does not come back as
     * a return value but through the two contact-list handlers below.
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
    public void onGetSecurityContactListSuccess(IGetSecurityContactListSuccessManagerEvent event) {
        // postValue keeps only the latest value if several arrive before the main thread runs, so
        // rapid responses can collapse into one observer update.
        contactListData.postValue(event.getContactData());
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
        addedContactData.postValue(event.contactData());
    }

    /** Publishes the active flat in flat. */
    public void loadContacts() {
        businessExecutor.execute(new SecurityAlertContactFlatLoadTask(this));
    }

    /**
     * Adds the picked phone contacts as alert contacts; the outcome arrives in addedContactData or
     * addErrorMessage.
     */
    public void addSyncContacts(String userId, String flatId, String societyId, List<SecurityContact> contacts) {
        businessExecutor.execute(new SecurityAlertContactAddTask(this, userId, flatId, societyId, contacts));
    }
}
