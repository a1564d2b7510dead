/*
 * Backs the local services start screen: fetchLocalServices queues a list request to
 * ElveDexManager on the business executor, and the @Subscribe handlers turn the resulting
 * event-bus events into LiveData posts. Lists, the daily help entry and carousel data each go to
 * their own LiveData, while failures go to a matching ListMetaLiveData built with code 2 and the
 * message, or to errorMessage for the carousel. The local services success handler first fills
 * each provider's formatted free slots, then posts the list and marks it with code 3.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.dashboard.entity.CarouselData;
import com.selrivo.user.modules.dashboard.events.ICarouselDataFailedManagerEvent;
import com.selrivo.user.modules.dashboard.events.ILocalServiceCarouselDataSuccessManagerEvent;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;
import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo;
import com.selrivo.user.modules.elvedex.entity.LocalServicePojo;
import com.selrivo.user.modules.elvedex.entity.ProviderList;
import com.selrivo.user.modules.elvedex.events.IGetDailyLocalHelpsListManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetDailyLocalHelpsListManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalHelpsListManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.ActionTypeFilterUtils;
import com.selrivo.user.utilities.LocalHelpsUtil;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LocalServicesStartViewModel extends BaseViewModel 
{
    /**
     * Each list has a paired meta LiveData; failure handlers post only to the meta, so the data
     * field keeps its last successful value.
     */
    public final MutableLiveData<List<LocalHelpsPojo>> localHelpsLiveData = new MutableLiveData<>();
    public final MutableLiveData<ListMetaLiveData> localHelpsMeta = new MutableLiveData<>();
    public final MutableLiveData<DailyLocalHelp> dailyLocalHelp = new MutableLiveData();
    public final MutableLiveData<ListMetaLiveData> dailyHelpMeta = new MutableLiveData();
    public final MutableLiveData<LocalServicePojo> localServices = new MutableLiveData();
    public final MutableLiveData<ListMetaLiveData> localServicesMeta = new MutableLiveData();
    public MutableLiveData<Flat> flatLiveData = new MutableLiveData<>();
    public final MutableLiveData<CarouselData> carouselData = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData();

    public LocalServicesStartViewModel(IEventbus iEventbus, IBusinessExecutor iBusinessExecutor) 
    {
        super(iEventbus, iBusinessExecutor);
    }

    public void fetchLocalServices(String dailyHelpType, String dailyHelpKey, String visitStatus, String freeslots, String tag) {
        // The five strings go unchanged and in the same order to getLocalServicesList on the
        // executor thread; nothing is returned, and this view model updates localServices only
        // from the local services events handled below.
        this.businessExecutor.execute(() -> ElveDexManager.instance.getLocalServicesList(dailyHelpType, dailyHelpKey, visitStatus, freeslots, tag));
    }

    @Subscribe
    public void getDailyLocalHelpsListManagerFailure(IGetDailyLocalHelpsListManagerFailureEvent iGetDailyLocalHelpsListManagerFailureEvent) {
        Log.instance.log("LocalServicesStartViewModel", "getDailyLocalHelpsListManagerSuccess: ");
        // Failure posts code 2 with the message into dailyHelpMeta and leaves dailyLocalHelp
        // unchanged.
        this.dailyHelpMeta.postValue(new ListMetaLiveData(2, iGetDailyLocalHelpsListManagerFailureEvent.getMessage()));
    }

    @Subscribe
    public void getDailyLocalHelpsListManagerSuccess(IGetDailyLocalHelpsListManagerSuccessEvent iGetDailyLocalHelpsListManagerSuccessEvent) {
        Log.instance.log("LocalServicesStartViewModel", "getDailyLocalHelpsListManagerSuccess: ");
        this.dailyLocalHelp.postValue(iGetDailyLocalHelpsListManagerSuccessEvent.getDailyLocalHelp());
    }

    @Subscribe
    public void getLocalHelpsListManagerSuccess(IGetLocalHelpsListManagerSuccessEvent iGetLocalHelpsListManagerSuccessEvent) {
        Log.instance.log("LocalServicesStartViewModel", "getLocalHelpsListManagerSuccess");
        this.localHelpsLiveData.postValue(iGetLocalHelpsListManagerSuccessEvent.getLocalHelps());
    }

    @Subscribe
    public void onCarouselDataFailed(ICarouselDataFailedManagerEvent iCarouselDataFailedManagerEvent) {
        this.errorMessage.postValue(iCarouselDataFailedManagerEvent.getErrorMessage());
    }

    @Subscribe
    public void onCarouselDataSuccess(ILocalServiceCarouselDataSuccessManagerEvent iLocalServiceCarouselDataSuccessManagerEvent) {
        // filterInvalidItems returns an Object; a null result posts nothing, so carouselData keeps
        // its previous value, and any non-null result is cast to CarouselData.
        Object filterInvalidItems = ActionTypeFilterUtils.filterInvalidItems(iLocalServiceCarouselDataSuccessManagerEvent.getCarouselData());
        if (filterInvalidItems != null) {
            this.carouselData.postValue((CarouselData) filterInvalidItems);
        }
    }

    @Subscribe
    public void onGetLocalHelpsListManagerFailure(IGetLocalHelpsListManagerFailureEvent iGetLocalHelpsListManagerFailureEvent) {
        Log.instance.log("LocalServicesStartViewModel", "onGetLocalHelpsListManagerFailure");
        this.localHelpsMeta.postValue(new ListMetaLiveData(2, iGetLocalHelpsListManagerFailureEvent.getMessage()));
    }

    @Subscribe
    public void ongetLocalServicesListManagerFailure(IGetLocalServicesListManagerFailureEvent iGetLocalServicesListManagerFailureEvent) {
        Log.instance.log("LocalServicesStartViewModel", "ongetLocalServicesListManagerFailure");
        this.localServicesMeta.postValue(new ListMetaLiveData(2, iGetLocalServicesListManagerFailureEvent.getMessage()));
    }

    @Subscribe
    public void ongetLocalServicesListManagerSuccess(IGetLocalServicesListManagerSuccessEvent iGetLocalServicesListManagerSuccessEvent) {
        Log.instance.log("LocalServicesStartViewModel", "ongetLocalServicesListManagerSuccess");
        LocalServicePojo localServicesList = iGetLocalServicesListManagerSuccessEvent.getLocalServicesList();
        // Formatting runs only when the provider list exists and is non-empty; a null response or
        // an empty list skips it but still reaches the two posts below.
        if (!(localServicesList == null || localServicesList.getProviderList() == null || localServicesList.getProviderList().isEmpty())) {
            // One LocalHelpsUtil is created per event and reused for every provider in the loop.
            LocalHelpsUtil instance = new LocalHelpsUtil();
            for (ProviderList next : localServicesList.getProviderList()) {
                // TextUtils.isEmpty is true for both null and empty strings, so providers without
                // free slots keep whatever formatted value they already had.
                if (!TextUtils.isEmpty(next.getFreeslots())) {
                    next.setFormattedFreeSlots(instance.formatSelectedSlots(next.getFreeslots()));
                }
            }
        }
        // The value is fetched from the event again rather than taken from localServicesList, and
        // the data is posted before the meta code 3 with a null message.
        this.localServices.postValue(iGetLocalServicesListManagerSuccessEvent.getLocalServicesList());
        this.localServicesMeta.postValue(new ListMetaLiveData(3, null));
    }
}
