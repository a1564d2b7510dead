/*
 * Starts catalog, resident-detail and intercom opt-in requests on the business executor and turns
 * the manager events that answer them into LiveData values. Each request kind has its own result
 * field. The catalog and the resident details also each have a ListMetaLiveData state, where 2
 * carries a failure message and 3 marks success. Handlers use postValue, since events may arrive
 * off the main thread. The flat field is filled by GetSelectedFlat, which copies FlatManager's
 * active flat.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo;
import com.selrivo.user.modules.apartment.entity.SocietyInfoPojo;
import com.selrivo.user.modules.apartment.events.manager.IGetResDirCatalogListManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetResDirCatalogListManagerSuccessEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetResidentDetailManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.IGetResidentDetailManagerSuccessEvent;
import com.selrivo.user.modules.apartment.events.manager.IOptInManagerFailureEvent;
import com.selrivo.user.modules.apartment.events.manager.IOptInManagerSuccessEvent;
import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.apartment.tasks.LoadResDirCatalogTask;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ResDirCatalogViewModel extends BaseViewModel {

    /**
     * societyInfo is replaced only by the catalog success handler, and a null society info never
     * reaches it.
     */
    public MutableLiveData<SocietyInfoPojo> societyInfo = new MutableLiveData<>();
    public MutableLiveData<ListMetaLiveData> catalogState = new MutableLiveData<>();
    public MutableLiveData<String> optInSuccessMessage = new MutableLiveData<>();
    public MutableLiveData<String> optInFailureMessage = new MutableLiveData<>();
    public MutableLiveData<Flat> flat = new MutableLiveData<>();
    public MutableLiveData<List<FlatApartmentPojo>> residentDetails = new MutableLiveData<>();
    /**
     * Kept apart from catalogState, so a failed resident search leaves the catalog's state
     * unchanged.
     */
    public MutableLiveData<ListMetaLiveData> residentDetailState = new MutableLiveData<>();
    public ResDirCatalogViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    public void fetchResDirCatalog(String  societyId) {
        // On the executor thread, the task first queues LoadResDirCatalogTask on the manager's own
        // executor. It then calls engine.getResDirCatalog directly with the profile's userid and
        // active flat. societyId is captured by the anonymous class.
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ApartmentManager apartmentManager = ApartmentManager.instance;
                Log.INSTANCE.debug("ApartmentManager", "getResDirCatalog");
                apartmentManager.businessExecutor.execute(new LoadResDirCatalogTask(apartmentManager, societyId));
                apartmentManager.engine.getResDirCatalog(apartmentManager.userProfile.getUserid(), apartmentManager.userProfile.getActiveFlat(), societyId);
            }
        });
        if (societyInfo == null) {
            catalogState.setValue(new ListMetaLiveData(1, null));
        }
    }

    /**
     * Looks up residents: those of one building, or with a null buildingId those of every
     * building whose name or flat matches text. The result comes back in residentDetails.
     */
    public void fetchResidentDetail(String buildingId, String text) {
        // GetCatalogResidentDetails keeps only buildingId and text, not this view model. The
        // answer arrives as an IGetResidentDetailManager event, which ResDirDetailViewModel's
        // handlers also receive when that view model is subscribed.
        businessExecutor.execute(new GetCatalogResidentDetails(this, buildingId, text));
    }

    /**
     * Opts the user's flat in or out of resident calls; the result comes back as an opt-in message.
     */
    public void updateR2rCallStatus(String societyId, boolean optIn) {
        // OptInInterCom keeps only societyId and optIn; the outcome arrives through
        // optInManagerSuccess or optInManagerFailure.
        businessExecutor.execute(new OptInInterCom(this, societyId, optIn));
    }

    @Subscribe
    public void onGetResDirCatalogManagerFailure(final IGetResDirCatalogListManagerFailureEvent iGetResDirCatalogListManagerFailureEvent) {
        Log.INSTANCE.debug("ResDirCatalogViewModel", "onGetResDirCatalogManagerFailure");
        catalogState.postValue(new ListMetaLiveData(2, iGetResDirCatalogListManagerFailureEvent.getMessage()));
    }


    @Subscribe
    public void onGetResDirCatalogManagerSuccess(final IGetResDirCatalogListManagerSuccessEvent iGetResDirCatalogListManagerSuccessEvent) {
        Log.INSTANCE.debug("ResDirCatalogViewModel", "onGetResDirCatalogManagerSuccess");
        // A success event without society info is reported as failure state 2 with a fixed network
        // message, and societyInfo keeps its previous value.
        if(iGetResDirCatalogListManagerSuccessEvent.getSocietyInfoPogo() != null) {
            societyInfo.postValue(iGetResDirCatalogListManagerSuccessEvent.getSocietyInfoPogo());
            // Posted after societyInfo, so both reach the main thread in this order and observers
            // of state 3 can read the new info.
            catalogState.postValue(new ListMetaLiveData(3, null));
        } else {
            catalogState.postValue(new ListMetaLiveData(2, "Please check your network connection."));
        }
    }

    @Subscribe
    public void onGetResidentDetailListFailure(IGetResidentDetailManagerFailureEvent iGetResidentDetailManagerFailureEvent) {
        Log.INSTANCE.debug("ResDirCatalogViewModel", "onGetResidentDetailListFailure");
        // Only the state changes on failure; residentDetails keeps the last successful list.
        residentDetailState.postValue(new ListMetaLiveData(2, iGetResidentDetailManagerFailureEvent.getMessage()));
    }


    @Subscribe
    public void onGetResidentDetailListSuccess(final IGetResidentDetailManagerSuccessEvent iGetResidentDetailManagerSuccessEvent) {
        Log.INSTANCE.debug("ResDirCatalogViewModel", "onGetResidentDetailListSuccess");
        // The list is posted as received, so an empty or null list still ends in state 3.
        residentDetails.postValue(iGetResidentDetailManagerSuccessEvent.getResidentDetail());
        residentDetailState.postValue(new ListMetaLiveData(3, null));
    }

    @Subscribe
    public void optInManagerFailure(IOptInManagerFailureEvent iOptInManagerFailureEvent) {
        Log.INSTANCE.debug("ResDirCatalogViewModel", "optInManagerFailure");
        // Each opt-in outcome has its own LiveData. Posting the same message twice still notifies
        // observers, since LiveData dispatches every new value without comparing it to the old
        // one.
        optInFailureMessage.postValue(iOptInManagerFailureEvent.getMessage());
    }


    @Subscribe
    public void optInManagerSuccess(IOptInManagerSuccessEvent iOptInManagerSuccessEvent) {
        Log.INSTANCE.debug("ResDirCatalogViewModel", "optInManagerSuccess");
        optInSuccessMessage.postValue(iOptInManagerSuccessEvent.getMassage());
    }

}
