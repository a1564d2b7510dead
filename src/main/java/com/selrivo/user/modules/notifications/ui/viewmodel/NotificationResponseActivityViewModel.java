/*
 * Backs the screen that answers a notification. Its public methods queue work on the business
 * executor: loading the flat, requesting an advertisement campaign with a metrics record,
 * submitting a notification response, and saving the selected flat. Results come back as event-bus
 * events, and the handlers post them to LiveData or store them in fields. Advertisement, response,
 * verified-partner and reminder results each have a success handler and a failure handler. Because
 * results arrive asynchronously, a caller must observe the LiveData, or read reminder only after a
 * reminder event has been handled.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.ecomm.events.manager.ISetVerifiedPartnerFailureEvent;
import com.selrivo.user.modules.ecomm.events.manager.ISetVerifiedPartnerSuccessEvent;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData;
import com.selrivo.user.modules.notifications.entity.Reminder;
import com.selrivo.user.modules.notifications.events.manager.IAdvertisementCampaignDataManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.IAdvertisementCampaignDataManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerFailure;
import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerSuccess;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.ActionTypeFilterUtils;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.notifications.runnables.AdvertisementCampaignRunnable;
import app.notifications.runnables.CampaignMetricsTask;
import app.notifications.runnables.LoadFlatRunnable;
import app.notifications.runnables.NotificationSettingsUpdateRunnable;
import app.notifications.runnables.SaveValidIdRunnable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NotificationResponseActivityViewModel extends BaseViewModel {

    /**
     * Receives the error message of a failed advertisement campaign request.
     */
    public final MutableLiveData<String> advertisementErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData<AdvertisementCampaignData> advertisementCampaignLiveData = new MutableLiveData<>();
    public final MutableLiveData<MessageTag> messageTagLiveData = new MutableLiveData<>();
    public final MutableLiveData<NetworkResponseData> networkResponseLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> partnerVerifiedLiveData = new MutableLiveData<>();
    public final MutableLiveData<Flat> flatLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adRequestResultLiveData = new MutableLiveData<>();
    public boolean adRequestPending = false;
    /** Set once the campaign screen was opened for this approval. */
    public boolean campaignShown = false;
    /**
     * The first reminder from the latest successful reminder-details event. A failure event resets
     * it to null.
     */
    public Reminder reminder;

    public NotificationResponseActivityViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    @Subscribe
    public void OnAdvertisementFailure(IAdvertisementCampaignDataManagerFailureEvent event) {
        advertisementErrorLiveData.postValue(event.getErrorMessage());
    }

    public void requestAdvertisementCampaign() {
        // The runnable is given this view model, so it works on this instance's state from the
        // executor thread.
        businessExecutor.execute(new LoadFlatRunnable(this));
    }

    /**
     * Queues the ad request and then a metrics task on the executor. notificationId goes only into
     * the metrics map, not into the ad request.
     */
    public void requestAdvertisement(String campaignID, String societyID, String activeFlat, String phoneNumber, String serviceType, String serviceCategory, String notificationId) {
        businessExecutor.execute(new AdvertisementCampaignRunnable(campaignID, societyID, activeFlat, phoneNumber, serviceType, serviceCategory));
        // The metrics map holds three entries: status "Ad_Requested", notificationId after
        // CommonUtility.trimOrEmpty, and the service category under the key "visitor".
        HashMap<String, Object> metrics = new HashMap<>();
        metrics.put("status", "Ad_Requested");
        metrics.put("notificationId", CommonUtility.trimOrEmpty(notificationId));
        metrics.put("visitor", serviceCategory);
        businessExecutor.execute(new CampaignMetricsTask("", metrics));
    }

    public void submitNotificationResponse(String notificationId, String status, String description, boolean saveAutomatically) {
        // All four values are forwarded unchanged. The outcome arrives as a notification-response
        // success or failure event.
        businessExecutor.execute(new NotificationSettingsUpdateRunnable(notificationId, status, description, saveAutomatically));
    }

    public void setSelectedFlat(String flatId) {
        // The config is updated right away, before the save task runs on the executor, so code
        // that reads selectedFlat next sees the new id.
        AppController.getInstance().appConfig.selectedFlat = flatId;
        businessExecutor.execute(new SaveValidIdRunnable(flatId));

    }

    @Subscribe
    public void onAdvertisementCampaignDataSuccess(IAdvertisementCampaignDataManagerSuccessEvent event) {
        Log.instance.log("NotificationResponseActivityViewModel", "onAdvertisementCampaignDataSuccess");
        // The filtered result is cast back to AdvertisementCampaignData.
        AdvertisementCampaignData data = (AdvertisementCampaignData) ActionTypeFilterUtils.filterInvalidItems(event.getAdvertisementCampaignData());
        // A null result posts nothing, so observers keep the last campaign they received.
        if (data != null) {
            advertisementCampaignLiveData.postValue(data);
        }
    }

    @Subscribe
    public void onNotificationResponseManagerFailure(INotificationResponseManagerFailureEvent event) {
        Log.instance.log("NotificationResponseActivityViewModel", "onNotificationResponseManagerFailure");
        // Unlike the other failure handlers, the success flag comes from the event rather than
        // being fixed at false. A null isSuccess throws during the unboxing.
        networkResponseLiveData.postValue(new NetworkResponseData(event.getMessageTag().message, event.isSuccess().booleanValue(), event.getMessageTag().tag));
    }

    @Subscribe
    public void onNotificationResponseManagerSuccess(INotificationResponseManagerSuccessEvent event) {
        Log.instance.log("NotificationResponseActivityViewModel", "onNotificationResponseManagerSuccess");

        messageTagLiveData.postValue(event.getValidationStatus());
    }

    @Subscribe
    public void onSetVerifiedPartnerFailure(ISetVerifiedPartnerFailureEvent event) {
        Log.instance.log("NotificationResponseActivityViewModel", "onSetVerifiedPartnerFailure");
        // The fixed tag string marks this error as coming from the partner verification path.
        networkResponseLiveData.postValue(new NetworkResponseData(event.getMessage(), false, "NotificationEcomResponseActivity"));
    }

    @Subscribe
    public void onSetVerifiedPartnerSuccess(ISetVerifiedPartnerSuccessEvent event) {
        Log.instance.log("NotificationResponseActivityViewModel", "onSetVerifiedPartnerSuccess");
        partnerVerifiedLiveData.postValue(true);
    }

    @Subscribe
    public void onVehicleReminderDetailsManagerFailure(IReminderDetailManagerFailure event) {
        String message = new StringBuilder("onVehicleReminderDetailsManagerFailure: ").append(event.getMessage()).toString();
        Log.instance.log("NotificationResponseActivityViewModel", message);
        // Clearing the field means the caller will not act on a stale reminder from an earlier
        // event.
        reminder = null;
    }

    @Subscribe
    public void onVehicleReminderDetailsManagerSuccess(IReminderDetailManagerSuccess event) {
        Log.instance.log("NotificationResponseActivityViewModel", "onVehicleReminderDetailsManagerSuccess: ");
        List<Reminder> reminders = event.getReminders();
        // An empty list leaves reminder as it was, which is not always null. The list itself must
        // be non-null.
        if (reminders.size() > 0) {
            reminder = reminders.get(0);
        }
    }
}
