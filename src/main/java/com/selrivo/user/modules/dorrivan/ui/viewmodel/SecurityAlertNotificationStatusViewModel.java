/*
 * Exposes security alert notification results to the screen by relaying three EventBus event types
 * into LiveData fields: a notification response, its error message, and a separate status payload.
 * Nothing here starts a request; values appear only when matching events are posted while the
 * instance is registered. The flat field is filled by SecurityAlertNotificationStatusFlatLoadTask.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityAlertNotificationFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityAlertNotificationSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.SecurityAlertNotificationStatus;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationResponse;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationStatusData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class SecurityAlertNotificationStatusViewModel extends BaseViewModel {

    public MutableLiveData<Flat> flat = new MutableLiveData<>();
    /**
     * Success and error are kept in separate fields, so an observer of one sees nothing when the
     * other fires.
     */
    public MutableLiveData<SecurityAlertNotificationResponse> notificationResponse;
    public MutableLiveData<String> notificationErrorMessage;
    public MutableLiveData<SecurityAlertNotificationStatusData> notificationStatusData;

    public SecurityAlertNotificationStatusViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        notificationResponse = new MutableLiveData<>();
        notificationErrorMessage = new MutableLiveData<>();
        notificationStatusData = new MutableLiveData<>();
    }

    @Subscribe
    public void onSecurityAlertNotificationSuccess(ISecurityAlertNotificationSuccessManagerEvent event) {
        notificationResponse.postValue(event.getSecurityAlertNotificationResponse());
    }

    @Subscribe
    public void onSecurityAlertNotificationFailed(ISecurityAlertNotificationFailureManagerEvent event) {
        notificationErrorMessage.postValue(event.getErrorMessage());
    }

    @Subscribe
    public void onGetSecurityAlertNotificationStatus(SecurityAlertNotificationStatus event) {
        notificationStatusData.postValue(event.securityAlertNotificationStatusData());
    }

}
