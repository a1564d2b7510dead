package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.elvedex.entity.LocalServicePojo;
import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetLocalServicesListManagerSuccessEvent;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

/**
 * The list of helpers of one service, searched and paged: the active flat, each page of helpers,
 * and the list state (status 2 with a message when loading failed). The searches run as the
 * LocalServicesViewModel*Task runnables on the executor.
 */
public class LocalServicesViewModel extends BaseViewModel {

    public MutableLiveData<Flat> flat = new MutableLiveData<>();
    public MutableLiveData<LocalServicePojo> localServices = new MutableLiveData<>();
    public MutableLiveData<ListMetaLiveData> listMeta = new MutableLiveData<>();
    public final IBusinessExecutor executor;
    public final IBusinessExecutor taskExecutor;

    public LocalServicesViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        executor = businessExecutor;
        taskExecutor = businessExecutor;
    }

    @Subscribe
    public void onLocalServicesSuccess(IGetLocalServicesListManagerSuccessEvent event) {
        localServices.postValue(event.getLocalServicesList());
    }

    @Subscribe
    public void onLocalServicesFailure(IGetLocalServicesListManagerFailureEvent event) {
        listMeta.postValue(new ListMetaLiveData(2, event.getMessage()));
    }
}
