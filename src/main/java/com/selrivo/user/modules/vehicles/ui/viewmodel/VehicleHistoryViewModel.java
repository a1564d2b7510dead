/*
 * Holds a vehicle's paged history for a list screen: the days loaded, list status metadata and the
 * vehicle details. `FetchHistoryTask` passes a paging cursor and a vehicle id to the engine. The
 * bus handlers then turn success or failure events into LiveData posts. Status is posted only for
 * a first load or a forced refresh, so later pages do not reset the list state.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.modules.vehicles.entity.HistoryDay;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.events.manager.IVehicleHistoryFailureEvent;
import com.selrivo.user.modules.vehicles.events.manager.IVehicleHistorySuccessEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VehicleHistoryViewModel extends BaseViewModel {

    public MutableLiveData<List<HistoryDay>> historyDays = new MutableLiveData<>();
    public MutableLiveData<ListMetaLiveData> listMeta = new MutableLiveData<>();
    public MutableLiveData<VehicleList> vehicleDetails = new MutableLiveData<>();

    /**
     * This flag is read by both handlers but never reset here. While it stays true, every result
     * posts status.
     */
    public boolean forceRefresh = false;

    public VehicleHistoryViewModel(IEventbus eventbus, IBusinessExecutor executor) {
        super(eventbus, executor);
    }

    /**
     * Fetches the page of a vehicle's log after the given log id (null for the first page).
     */
    public static class FetchHistoryTask extends VehicleHistoryPageFetchTask {
        public FetchHistoryTask(VehicleHistoryViewModel model, String fromIdx, String vehicleId) {
            super(model, fromIdx, vehicleId);
        }
    }


    @Subscribe
    public void onHistoryListSuccess(IVehicleHistorySuccessEvent event) {
        Log.instance.debug("VehicleHistoryViewModel", "onHistoryListSuccess");
        // The check uses `getValue()`, which does not yet reflect a `postValue` still pending. A
        // null or empty list, or `forceRefresh`, posts status code 3 with no message.
        if (historyDays.getValue() == null || historyDays.getValue().size() == 0 || forceRefresh) {
            listMeta.postValue(new ListMetaLiveData(3, null));
        }
        vehicleDetails.postValue(event.getVehicleDetails());
        // The event's list replaces the stored value rather than being appended to it.
        historyDays.postValue(event.getVehicleHistory());
    }

    @Subscribe
    public void onHistoryListFailure(IVehicleHistoryFailureEvent event) {
        Log.instance.debug("VehicleHistoryViewModel", "onHistoryListFailure");
        // On failure, an empty list or a forced refresh posts status code 2 with the event's
        // message. Otherwise the loaded days stay as they are and nothing is posted.
        if (historyDays.getValue() == null || historyDays.getValue().size() == 0 || forceRefresh) {
            listMeta.postValue(new ListMetaLiveData(2, event.getMessage()));
        }
    }
}
