/*
 * Loads the management committee list off the main thread and exposes it, with a load state,
 * through two LiveData fields. A fetch hands the request to the business executor, and the result
 * comes back as a manager success or failure event. The @Subscribe handlers then post the list and
 * the state. The state codes are 1 while a first load is pending, 2 for a failure with its message
 * and 3 for success.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.apartment.entity.EmergencyContacts;
import com.selrivo.user.modules.apartment.events.manager.IGetManagementCommitteeListManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetManagementCommitteeListManagerSuccessEvent;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ManagementCommitteeViewModel extends BaseViewModel {

    public MutableLiveData<List<EmergencyContacts>> managementCommittee = new MutableLiveData<>();
    public MutableLiveData<ListMetaLiveData> listMeta = new MutableLiveData<>();

    public ManagementCommitteeViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    public void fetchManagementCommittee() {
        // userid and active flat are read from ApartmentManager.userProfile when the task runs,
        // not when fetch is called.
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ApartmentManager apartmentManager = ApartmentManager.instance;
                Log.INSTANCE.debug("ApartmentManager", "getManagementCommittee");
                apartmentManager.engine.getManagementCommittee(apartmentManager.userProfile.getUserid(), apartmentManager.userProfile.getActiveFlat());
            }
        });
        // setValue must run on the main thread, so fetch must be called from it. State 1 is set
        // only when no list has arrived yet, so a refresh keeps showing the old list.
        if (managementCommittee.getValue() == null) {
            listMeta.setValue(new ListMetaLiveData(1, null));
        }
    }


    @Subscribe
    public void onGetManagementCommitteeListManagerFailure(final IGetManagementCommitteeListManagerFailureEvent iGetManagementCommitteeListManagerFailureEvent) {
        Log.INSTANCE.debug("EmergencyContactsViewModel", "onGetEmergencyListManagerFailure");
        // postValue rather than setValue, because the event may arrive on a background thread.
        listMeta.postValue(new ListMetaLiveData(2, iGetManagementCommitteeListManagerFailureEvent.getMessage()));
    }

    @Subscribe
    public void onGetManagementCommitteeListManagerSuccess(final IGetManagementCommitteeListManagerSuccessEvent iGetManagementCommitteeListManagerSuccessEvent) {
        Log.INSTANCE.debug("EmergencyContactsViewModel", "onGetEmergencyListManagerSuccess");
        // Both values are posted to the main thread in this order, so by the time state 3 reaches
        // observers, managementCommittee already holds the list.
        managementCommittee.postValue(iGetManagementCommitteeListManagerSuccessEvent.getManagementCommittee());
        listMeta.postValue(new ListMetaLiveData(3, null));
    }

}
