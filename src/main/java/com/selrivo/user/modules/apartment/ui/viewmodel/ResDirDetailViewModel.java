/*
 * Holds the results of resident-detail lookups and resident calls, and only reacts to events. Its
 * @Subscribe handlers turn manager success and failure events into LiveData values. They use
 * postValue, since events may come off the main thread. State 2 carries the failure message and 3
 * marks success.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.apartment.entity.CallResident;
import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo;
import com.selrivo.user.modules.apartment.events.manager.ICallResidentManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.ICallResidentManagerSuccessEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetResidentDetailManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetResidentDetailManagerSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ResDirDetailViewModel extends BaseViewModel {

    public MutableLiveData<List<FlatApartmentPojo>> residentDetails = new MutableLiveData<>();
    public MutableLiveData<ListMetaLiveData> residentDetailState = new MutableLiveData<>();
    /**
     * Only ever set to failure state 2 here; success is signalled through callResident instead.
     */
    public MutableLiveData<ListMetaLiveData> callResidentState = new MutableLiveData<>();
    public MutableLiveData<CallResident> callResident = new MutableLiveData<>();


    /**
     * A plain list, not LiveData, so changing it notifies no observer; this class never writes to
     * it.
     */
    public List<FlatApartmentPojo> flatList = new ArrayList<>();

    public ResDirDetailViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    @Subscribe
    public void callResidentManagerFailure(ICallResidentManagerFailureEvent iCallResidentManagerFailureEvent) {
        Log.INSTANCE.debug("ResDirDetailViewModel", "callResidentManagerFailure");
        callResidentState.postValue(new ListMetaLiveData(2, iCallResidentManagerFailureEvent.getMessage()));
    }

    @Subscribe
    public void callResidentManagerSuccess(ICallResidentManagerSuccessEvent iCallResidentManagerSuccessEvent) {
        Log.INSTANCE.debug("ResDirDetailViewModel", "callResidentManagerSuccess");
        // Success does not touch callResidentState, so a failure state posted earlier stays there
        // after a later success.
        callResident.postValue(iCallResidentManagerSuccessEvent.callResident());
    }

    @Subscribe
    public void onGetResidentDetailListFailure(IGetResidentDetailManagerFailureEvent iGetResidentDetailManagerFailureEvent) {
        Log.INSTANCE.debug("ResDirDetailViewModel", "onGetResidentDetailListFailure");
        // residentDetails keeps its last list; only the state moves to 2.
        residentDetailState.postValue(new ListMetaLiveData(2, iGetResidentDetailManagerFailureEvent.getMessage()));
    }


    @Subscribe
    public void onGetResidentDetailListSuccess(final IGetResidentDetailManagerSuccessEvent iGetResidentDetailManagerSuccessEvent) {
        Log.INSTANCE.debug("ResDirDetailViewModel", "onGetResidentDetailListSuccess");
        // The event carries no request identity, so a result for a lookup started by
        // ResDirCatalogViewModel is also posted here when both are subscribed.
        residentDetails.postValue(iGetResidentDetailManagerSuccessEvent.getResidentDetail());
        residentDetailState.postValue(new ListMetaLiveData(3, null));
    }

}
