/*
 * Household screen state: two methods start work on the business executor, household details and a
 * verified-partner refresh, and subscriber methods turn event-bus events into LiveData values.
 * Success and failure of each operation land in separate fields (household and
 * householdErrorMessage, dhelp and dailyHelpNotificationError, vehicleList and vehicleNotifyError,
 * trustedPartners and verifiedPartnerResult), so a screen has to observe both of a pair. Every
 * handler uses postValue, so events may arrive on any thread and observers get them on the main
 * thread.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.entity.ContentWrapper;
import com.selrivo.user.common.interfaces.platform.IBleTransErrorEvent;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.dashboard.entity.Household;
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;
import com.selrivo.user.modules.dashboard.events.IHouseholdDetailsFailureManagerEvent;
import com.selrivo.user.modules.dashboard.events.IHouseholdDetailsSuccessManagerEvent;
import com.selrivo.user.modules.dashboard.events.ISmartAccessEvent;
import com.selrivo.user.modules.ecomm.entity.PartnerEnable;
import com.selrivo.user.modules.ecomm.entity.TrustedPartner;
import com.selrivo.user.modules.ecomm.events.manager.ISetVerifiedPartnerFailureEvent;
import com.selrivo.user.modules.ecomm.events.manager.ISetVerifiedPartnerSuccessEvent;
import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.ISetDailyHelpNotificationStatusManagerSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.IDResultPojo;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.events.manager.INotifyVehicleFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.INotifyVehicleSuccessManagerEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.async.tasks.HouseholdDetailsTask;
import app.async.tasks.SmartAccessRefreshTask;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class HouseholdViewModel extends BaseViewModel {



    /**
     * Set only by onSmartBleErrorEvent, from the error event's message.
     */
    public final MutableLiveData<String> bleErrorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> householdErrorMessage = new MutableLiveData<>();
    public final MutableLiveData<Household> household = new MutableLiveData<>();
    public final MutableLiveData<Dhelp> dhelp = new MutableLiveData<>();
    public final MutableLiveData<String> dailyHelpNotificationError = new MutableLiveData<>();
    public final MutableLiveData<VehicleList> vehicleList = new MutableLiveData<>();
    public final MutableLiveData<String> vehicleNotifyError = new MutableLiveData<>();
    public final MutableLiveData<SmartAccessStatus> smartAccessStatus = new MutableLiveData<>();
    /**
     * These three are created in the constructor while the fields above are created at
     * declaration, so all are non-null once construction ends.
     */
    public final MutableLiveData<IDResultPojo> verifiedPartnerResult;
    public final MutableLiveData<ArrayList<TrustedPartner>> trustedPartners;
    public final MutableLiveData<ContentWrapper<Boolean>> notificationResult;



    public HouseholdViewModel(IEventbus eventbus, IBusinessExecutor executor) {
        super(eventbus,executor);
        new MutableLiveData<>();
        verifiedPartnerResult = new MutableLiveData<>();
        trustedPartners = new MutableLiveData<>();
        notificationResult = new MutableLiveData<>();
    }


    /**
     * forceRefresh is handed unchanged to HouseholdDetailsTask; the method submits the task and
     * returns no result.
     */
    public void getHouseholdDetails(final boolean forceRefresh) {
        Log.instance.debug("HouseholdViewModel", "getHouseholdDetails");
        this.businessExecutor.execute(new HouseholdDetailsTask(forceRefresh));

    }



    /**
     * Unlike getHouseholdDetails, this passes the view model itself to the task along with the
     * flat id and approver.
     */
    public void setVerifiedPartner(final String flatId, final String approvedBy) {
        this.businessExecutor.execute(new SmartAccessRefreshTask(this,flatId,approvedBy));

    }


    /**
     * Only the error field changes, so household keeps its last successful value.
     */
    @Subscribe
    public void onHouseholdManagerFailure(IHouseholdDetailsFailureManagerEvent event) {
        Log.instance.debug("HouseholdViewModel", "onHouseholdManagerFailure");
        householdErrorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onHouseholdManagerSuccess(IHouseholdDetailsSuccessManagerEvent event) {
        Log.instance.debug("HouseholdViewModel", "onHouseholdManagerSuccess");
        household.postValue(event.getHousehold());
    }

    @Subscribe
    public void onNotifVehicleManagerFailure(INotifyVehicleFailureManagerEvent event) {
        Log.instance.debug("HouseholdViewModel", "onNotifVehicleManagerFailure");
        vehicleNotifyError.postValue(event.getMessage());
    }

    @Subscribe
    public void onNotifVehicleManagerSuccess(INotifyVehicleSuccessManagerEvent event) {
        Log.instance.debug("HouseholdViewModel", "onNotifVehicleManagerSuccess");
        vehicleList.postValue(event.getVehicleList());
    }

    /**
     * Unlike the other handlers, this one logs nothing before posting.
     */
    @Subscribe
    public void onSmartBleErrorEvent(IBleTransErrorEvent event) {
        bleErrorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onsetDailyHelpsNotificationStatusManagerFailure(ISetDailyHelpNotificationStatusManagerFailureEvent response) {
        Log.instance.debug("HouseholdViewModel", "onsetDailyHelpsNotificationStatusManagerFailure");
        dailyHelpNotificationError.postValue(response.getMessage());
    }

    @Subscribe
    public void onsetDailyHelpsNotificationStatusManagerSuccess(ISetDailyHelpNotificationStatusManagerSuccessEvent response) {
        Log.instance.debug("HouseholdViewModel", "onsetDailyHelpsNotificationStatusManagerSuccess");
        dhelp.postValue(response.dhelp());
    }
    @Subscribe
    public void onSetVerifiedPartnerSuccess(ISetVerifiedPartnerSuccessEvent event) {
        Log.instance.debug("HouseholdViewModel","onSetVerifiedPartnerSuccess");
        this.trustedPartners.postValue(event.getPartners());
    }

    /**
     * Rebuilds one TrustedPartner per PartnerEnable, each tied to the event's single flat id:
     * partner ids [p1, p2] with flat F give [(p1, F), (p2, F)], wrapped with the message. An empty
     * id list still posts a result carrying just the message.
     */
    @Subscribe
    public void onSetVerifiedPartnerFailure(ISetVerifiedPartnerFailureEvent event) {
        Log.instance.debug("HouseholdViewModel","onSetVerifiedPartnerFailure");
        ArrayList<TrustedPartner> pojos = new ArrayList<>();
        for (PartnerEnable partnerByProvider : event.getPartnerId()) {
            pojos.add(new TrustedPartner(partnerByProvider.getPartnerId(), event.getFlatId()));
        }
        this.verifiedPartnerResult.postValue(new IDResultPojo(pojos, event.getMessage()));
    }

    /**
     * The smart access status is passed through as received, with no logging.
     */
    @Subscribe
    public void onSmartAccessData(ISmartAccessEvent event){
        smartAccessStatus.postValue(event.getSmartAccessStatus());
    }

}
