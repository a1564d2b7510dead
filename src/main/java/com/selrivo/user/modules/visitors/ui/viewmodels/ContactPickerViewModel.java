/*
 * Starts a contact fetch on the business executor and exposes two LiveData lists. The fetch task
 * receives fetchedContacts; contactList is not written by any code here.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.common.tasks.ContactsFetchTask;
import com.selrivo.user.common.ui.viewmodel.ViewModelWithoutEventBus;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ContactPickerViewModel extends ViewModelWithoutEventBus {

    public MutableLiveData<ArrayList<ContactModel>> contactList = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ContactModel>> fetchedContacts = new MutableLiveData<>();

    public ContactPickerViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    public void fetchContacts(boolean shouldTakeNumbers) {
        // The task holds fetchedContacts only through a WeakReference, so a running fetch does not
        // keep that LiveData reachable once nothing else refers to it.
        ContactsFetchTask contactsFetchTask = new ContactsFetchTask(new WeakReference<>(fetchedContacts), shouldTakeNumbers);
        businessExecutor.submit(contactsFetchTask);
    }
}
