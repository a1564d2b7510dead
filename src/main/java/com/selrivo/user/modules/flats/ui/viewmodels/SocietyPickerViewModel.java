/*
 * Publishes the flat manager's society list results to the society picker. On a success event it
 * posts the list, then list metadata with code 3 and no message. On failure it posts only metadata
 * with code 2 and the event's message, so societies keeps whatever it last held. Values go through
 * postValue, so the handlers may run off the main thread.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.SocietyPojo;
import com.selrivo.user.modules.flats.events.manager.IGetSocietyListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetSocietyListSuccessManagerEvent;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SocietyPickerViewModel extends BaseViewModel {
    /**
     * Typed as ArrayList because getSocietyList on the success event is assigned straight into it.
     * FlatSignUpViewModel reads the same getter into a List field, and every registered instance
     * of either model receives the same event.
     */
    public MutableLiveData<ArrayList<SocietyPojo>> societies = new MutableLiveData<>();
    public MutableLiveData<ListMetaLiveData> listMeta = new MutableLiveData<>();

    public SocietyPickerViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    @Subscribe
    public void onGetSocietyListManagerSuccess(IGetSocietyListSuccessManagerEvent event) {
        Log.instance.log("SocietyPickerViewModel", "onGetSocietyListManagerSuccess");
        societies.postValue(event.getSocietyList());
        listMeta.postValue(new ListMetaLiveData(3, null));
    }

    @Subscribe
    public void onGetSocietyListManagerFailure(IGetSocietyListFailureManagerEvent event) {
        Log.instance.log("SocietyPickerViewModel", "onGetSocietyListManagerFailure");
        // Only the metadata changes here. An observer that needs the error text reads it from the
        // ListMetaLiveData, since no separate error field exists.
        listMeta.postValue(new ListMetaLiveData(2, event.getMessage()));
    }
}
