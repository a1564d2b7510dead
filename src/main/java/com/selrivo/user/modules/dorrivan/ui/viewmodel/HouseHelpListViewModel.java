/*
 * Exposes the house-help list screen's state as two LiveData fields fed by event-bus handlers: a
 * success event posts the list and a failure event posts its message. The model subscribes in its
 * constructor rather than waiting for the screen to start. Nothing here requests the list; the
 * request is made elsewhere and only its answer is handled.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.dorrivan.entity.HouseHelpListPojo;
import com.selrivo.user.modules.dorrivan.events.manager.IGetHouseHelpListFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IGetHouseHelpListSuccessManagerEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class HouseHelpListViewModel extends BaseViewModel{

    /**
     * Holds the last list posted; a failure event does not clear it.
     */
    public MutableLiveData<ArrayList<HouseHelpListPojo>> houseHelpList = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public HouseHelpListViewModel(IEventbus eventbus,
                                  IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        // On the bus at once: the screen asks for the list before it starts, and the answer may
        // come back before onStart registers the model (onStart skips a second register).
        eventbus.register(this);
    }

    @Subscribe
    public void onGetHouseHelpListFailureEvent(IGetHouseHelpListFailureManagerEvent houseHelpListFailureManagerEvent){
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"ongetHouseHelpListManagerFailure");
        // Only the message travels; the screen learns of the failure through this field changing.
        errorMessage.postValue(houseHelpListFailureManagerEvent.getMessage());
    }

    @Subscribe
    public void onGetHouseHelpListSuccessEvent(IGetHouseHelpListSuccessManagerEvent houseHelpListSuccessManagerEvent){
        Log.INSTANCE.debug(this.getClass().getSimpleName(),"onGetHouseHelpListManagerSuccess");
        houseHelpList.postValue(houseHelpListSuccessManagerEvent.getHouseHelpList());
    }

}
