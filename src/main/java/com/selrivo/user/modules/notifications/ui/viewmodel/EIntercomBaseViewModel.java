/*
 * Holds the LiveData that observers read and fills it from manager events. Each @Subscribe handler
 * logs its name and posts the event's payload to one field, with success and failure going to
 * separate fields for test calls, test notifications and settings. Issue results share one field
 * holding a NetworkResponseData whose flag tells success from failure. The flat field is filled by
 * EIntercomBaseActiveFlatRunnable rather than by an event. Because postValue is used, handlers may
 * run off the main thread, and observers receive the value later on the main thread.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationSettingsManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationSettingsManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestCallManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestCallManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import org.greenrobot.eventbus.Subscribe;

public class EIntercomBaseViewModel extends BaseViewModel {
    /**
     * Receives the validation id of a successful test call. A failed one posts its message to
     * testCallFailure instead, so an observer has to watch both fields.
     */
    public MutableLiveData<String> testCallValidationId = new MutableLiveData<>();
    public MutableLiveData<String> testCallFailure = new MutableLiveData<>();

    public MutableLiveData<String> testNotificationValidationId = new MutableLiveData<>();
    public MutableLiveData<String> testNotificationFailure = new MutableLiveData<>();

    /**
     * Settings arrive only from a success event, so a failed fetch leaves this value as it was and
     * posts to settingsFailure.
     */
    public MutableLiveData<NotificationSettings> notificationSettings = new MutableLiveData<>();
    public MutableLiveData<String> settingsFailure = new MutableLiveData<>();

    public MutableLiveData<NetworkResponseData> issueResponse = new MutableLiveData<>();

    /**
     * Filled by EIntercomBaseActiveFlatRunnable with FlatManager's active flat as it is when that
     * runnable executes.
     */
    public MutableLiveData<Flat> flat = new MutableLiveData<>();

    public EIntercomBaseViewModel(IEventbus iEventbus, IBusinessExecutor executor) {
        super(iEventbus, executor);
    }

    @Subscribe
    public void onNotificationIssueManagerFailure(INotificationIssueManagerFailureEvent event){
        Log.instance.log("EIntercomBaseViewModel","onNotificationIssueManagerFailure");
        // Failure is built directly with the message and false, while success goes through
        // AppHelpers with null data and true, so an observer tells them apart by that flag.
        issueResponse.postValue(new NetworkResponseData(event.getMessage(),false));
    }

    @Subscribe
    public void onNotificationIssueManagerSuccess(INotificationIssueManagerSuccessEvent event){
        Log.instance.log("EIntercomBaseViewModel","onNotificationIssueManagerSuccess");
        AppHelpers.postNetworkData(null,true,issueResponse);
    }

    @Subscribe
    public void onNotificationSettingsManagerFailure(INotificationSettingsManagerFailureEvent event){
        Log.instance.log("EIntercomBaseViewModel","onNotificationSettingsManagerFailure");
        settingsFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onNotificationSettingsManagerSuccess(INotificationSettingsManagerSuccessEvent event){
        Log.instance.log("EIntercomBaseViewModel","onNotificationSettingsManagerSuccess");
        // If two success events post before the main thread dispatches, observers see only the
        // later settings object.
        notificationSettings.postValue(event.getNotificationSettings());
    }

    @Subscribe
    public void onTestCallManagerFailure(ITestCallManagerFailureEvent event){
        Log.instance.log("EIntercomBaseViewModel","onTestCallManagerFailure");
        testCallFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onTestCallManagerSuccess(ITestCallManagerSuccessEvent event){
        Log.instance.log("EIntercomBaseViewModel","onTestCallManagerSuccess");
        testCallValidationId.postValue(event.getValidationId());
    }

    @Subscribe
    public void onTestNotificationManagerFailure(ITestNotificationManagerFailureEvent event){
        Log.instance.log("EIntercomBaseViewModel","onTestNotificationManagerFailure");
        testNotificationFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onTestNotificationManagerSuccess(ITestNotificationManagerSuccessEvent event){
        Log.instance.log("EIntercomBaseViewModel","onTestNotificationManagerSuccess");
        testNotificationValidationId.postValue(event.getValidationId());
    }
}
