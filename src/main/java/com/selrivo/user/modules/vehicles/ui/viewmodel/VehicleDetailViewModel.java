/*
 * Holds the LiveData that a vehicle detail screen observes: the detail itself, add and delete
 * results, notify and insurance-reminder opt-out outcomes, the active flat and a compressed image
 * file. Worker tasks and event-bus handlers fill these fields from background threads. Each
 * `@Subscribe` handler maps one manager success or failure event onto its LiveData. The LiveData
 * values are set only with `postValue`. This is needed because greenrobot delivers a default
 * `@Subscribe` method on the thread that posted the event. Observers then receive the value on the
 * main thread, and if several posts arrive before it runs, only the latest one is delivered.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.vehicles.entity.InsuranceReminderOptInOut;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.events.manager.IAddVehicleFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IAddVehicleSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IDeleteVehicleFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IDeleteVehicleSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.INotifyVehicleFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.INotifyVehicleSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IOptOutInsuranceReminderFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IOptOutInsuranceReminderSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IVehicleDetailFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IVehicleDetailSuccessManagerEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public class VehicleDetailViewModel extends BaseViewModel {

    /**
     * Each outcome pairs a success field with an error field, for example `notifiedVehicleList`
     * with `notifyError`, so observers must watch both to see every result.
     */
    public MutableLiveData<VehicleList> vehicleDetail;
    public MutableLiveData<NetworkResponseData> addVehicleResult;
    public MutableLiveData<NetworkResponseData> deleteVehicleResult;
    public MutableLiveData<String> vehicleDetailError;
    public MutableLiveData<Flat> flat;
    public MutableLiveData<VehicleList> notifiedVehicleList;
    public MutableLiveData<String> notifyError;
    public MutableLiveData<InsuranceReminderOptInOut> insuranceReminderOptOut;
    public MutableLiveData<String> optOutError;

    /**
     * This field is created at its declaration, while every other field is created in the
     * constructor, so all of them are non-null once the constructor returns.
     */
    public MutableLiveData<File> compressedImageFile = new MutableLiveData<>();

    /**
     * The event bus and executor are handed to `BaseViewModel`.
     */
    public VehicleDetailViewModel(IEventbus eventbus, IBusinessExecutor executor) {
        super(eventbus, executor);
        deleteVehicleResult = new MutableLiveData<>();
        vehicleDetail = new MutableLiveData<>();
        flat = new MutableLiveData<>();
        vehicleDetailError = new MutableLiveData<>();
        notifyError = new MutableLiveData<>();
        notifiedVehicleList = new MutableLiveData<>();
        insuranceReminderOptOut = new MutableLiveData<>();
        optOutError = new MutableLiveData<>();
        addVehicleResult = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    @Subscribe
    public void onDeleteVehicleManagerSuccess(IDeleteVehicleSuccessManagerEvent event) {
        Log.instance.debug("VehicleDetailViewModel", "onDeleteVehicleManagerSuccess");
        // Success goes through `AppHelpers` with a null message and a true flag. The failure
        // handler below builds `NetworkResponseData` directly with the event's message and false,
        // so both outcomes land on the same LiveData.
        AppHelpers.postNetworkData(null, true, deleteVehicleResult);
    }

    @Subscribe
    public void onDeleteVehicleManagerFailure(IDeleteVehicleFailureManagerEvent event) {
        Log.instance.debug("VehicleDetailViewModel", "onDeleteVehicleManagerFailure");
        deleteVehicleResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onVehicleDetailManagerSuccess(IVehicleDetailSuccessManagerEvent event) {
        Log.instance.debug("VehicleDetailViewModel", "onVehicleDetailManagerSuccess");
        // Whatever `VehicleList` the event carries is forwarded as is, including null.
        vehicleDetail.postValue(event.getVehicleDetail());
    }

    @Subscribe
    public void onVehicleDetailManagerFailure(IVehicleDetailFailureManagerEvent event) {
        Log.instance.debug("VehicleDetailViewModel", "onVehicleDetailManagerFailure");
        // Only the message text is kept, not the event itself.
        vehicleDetailError.postValue(event.getMessage());
    }

    @Subscribe
    public void onAddVehicleManagerSuccess(IAddVehicleSuccessManagerEvent event) {
        Log.instance.debug("VehicleDetailViewModel", "onAddVehicleManagerSuccess");
        // This mirrors the delete pair, with success and failure sharing `addVehicleResult`.
        AppHelpers.postNetworkData(null, true, addVehicleResult);
    }

    @Subscribe
    public void onAddVehicleManagerFailure(IAddVehicleFailureManagerEvent event) {
        Log.instance.debug("VehicleDetailViewModel", "onAddVehicleManagerFailure");
        addVehicleResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onNotifVehicleManagerSuccess(INotifyVehicleSuccessManagerEvent event) {
        Log.instance.debug("VehicleDetailViewModel", "onNotifVehicleManagerSuccess");
        // The list from a notify success is kept apart from `vehicleDetail`, so one result does
        // not overwrite the other.
        notifiedVehicleList.postValue(event.getVehicleList());
    }

    @Subscribe
    public void onNotifVehicleManagerFailure(INotifyVehicleFailureManagerEvent event) {
        Log.instance.debug("VehicleDetailViewModel", "onNotifVehicleManagerFailure");
        notifyError.postValue(event.getMessage());
    }

    @Subscribe
    public void optOutInsuranceReminderSuccess(IOptOutInsuranceReminderSuccessManagerEvent event){
        // Unlike the other handlers, the opt-out handlers post without logging.
        insuranceReminderOptOut.postValue(event.optOutInsuranceReminder());
    }

    @Subscribe
    public void optOutInsuranceReminderFailure(IOptOutInsuranceReminderFailureManagerEvent event){
        optOutError.postValue(event.message());
    }
}
