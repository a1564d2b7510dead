/*
 * Pairs requests with their results. The public action methods wrap each request in a runnable and
 * hand it to businessExecutor, and the @Subscribe handlers log each manager event and post its
 * payload to a LiveData field. Each result kind has a success field and a failure field, except
 * issue results, which share issueResponse and carry a flag. notificationSettings and
 * settingsFailure are declared as SingleLiveEvent, while the other fields are plain
 * MutableLiveData.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.notifications.entity.NotificationSettings;
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationSettingsManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationSettingsManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.ISetNotificationSettingFailure;
import com.selrivo.user.modules.notifications.events.manager.ISetNotificationSettingSuccess;
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.shared.viewmodels.SingleLiveEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import org.greenrobot.eventbus.Subscribe;

public class IntercomStep1ViewModel extends BaseViewModel {

    public MutableLiveData<String> testNotificationValidationId = new MutableLiveData<>();
    public MutableLiveData<String> testNotificationFailure = new MutableLiveData<>();

    /**
     * Filled by a settings fetch success and kept apart from setSettingsSuccess, which carries the
     * settings returned after a save, so an observer can tell a fetch from a save.
     */
    public MutableLiveData<NotificationSettings> notificationSettings = new SingleLiveEvent<>();
    public MutableLiveData<NotificationSettings> setSettingsSuccess = new MutableLiveData<>();
    public MutableLiveData<String> setSettingsFailure = new MutableLiveData<>();

    /**
     * Fetch failures land here, while save failures go to setSettingsFailure.
     */
    public MutableLiveData<String> settingsFailure = new SingleLiveEvent<>();

    public MutableLiveData<NetworkResponseData> issueResponse = new MutableLiveData<>();

    public IntercomStep1ViewModel(IEventbus iEventbus, IBusinessExecutor businessExecutor) {
        super(iEventbus, businessExecutor);
        new MutableLiveData<>();
    }

    @Subscribe
    public void onSetNotificationSettingsManagerFailure(ISetNotificationSettingFailure event){
        Log.instance.log("IntercomStep1ViewModel","onSetNotificationSettingsManagerFailure");
        setSettingsFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onSetNotificationSettingsManagerSuccess(ISetNotificationSettingSuccess event){
        Log.instance.log("IntercomStep1ViewModel","onSetNotificationSettingsManagerSuccess");
        setSettingsSuccess.postValue(event.getNotificationSettings());
    }

    @Subscribe
    public void onNotificationSettingsManagerFailure(INotificationSettingsManagerFailureEvent event){
        Log.instance.log("IntercomStep1ViewModel","onNotificationSettingsManagerFailure");
        settingsFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onNotificationSettingsManagerSuccess(INotificationSettingsManagerSuccessEvent event){
        Log.instance.log("IntercomStep1ViewModel","onNotificationSettingsManagerSuccess");
        // postValue lets this handler run on any thread. Observers get the value later on the main
        // thread, and only the latest one if several arrive first.
        notificationSettings.postValue(event.getNotificationSettings());
    }

    @Subscribe
    public void onTestNotificationManagerFailure(ITestNotificationManagerFailureEvent event){
        Log.instance.log("IntercomStep1ViewModel","onTestNotificationManagerFailure");
        testNotificationFailure.postValue(event.getMessage());
    }

    @Subscribe
    public void onTestNotificationManagerSuccess(ITestNotificationManagerSuccessEvent event){
        Log.instance.log("IntercomStep1ViewModel","onTestNotificationManagerSuccess");
        testNotificationValidationId.postValue(event.getValidationId());
    }

    @Subscribe
    public void onNotificationIssueManagerFailure(INotificationIssueManagerFailureEvent event){
        Log.instance.log("IntercomStep1ViewModel","onNotificationIssueManagerFailure");
        // Failure carries the message with false, while success passes null data and true through
        // AppHelpers, so observers branch on the flag.
        issueResponse.postValue(new NetworkResponseData(event.getMessage(),false));
    }

    @Subscribe
    public void onNotificationIssueManagerSuccess(INotificationIssueManagerSuccessEvent event){
        Log.instance.log("IntercomStep1ViewModel","onNotificationIssueManagerSuccess");
        AppHelpers.postNetworkData(null,true,issueResponse);
    }

    public void startTestNotification() {
        // Each action builds a fresh runnable per call, so calling twice submits two requests.
        // None of these methods waits for a result.
        businessExecutor.execute(new IntercomStep1TestNotificationRunnable(this));
    }

    public void checkNotificationSettings() {
        businessExecutor.execute(new IntercomStep1SettingsFetchRunnable(this));
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        // The settings object is passed by reference into the runnable, so editing it after this
        // call but before the runnable runs changes what is saved.
        businessExecutor.execute(new IntercomStep1SettingsSaveRunnable(this, notificationSettings));
    }

    /** Stores the flat's new e-intercom notify value. */
    public void updateCurrentFlatNotiffy(String notify) {
        // The string is passed on unchanged to FlatManager.updateNotify through
        // IntercomStep1FlatNotifyUpdateRunnable.
        businessExecutor.execute(new IntercomStep1FlatNotifyUpdateRunnable(this, notify));
    }

    public void notificationIssue() {
        businessExecutor.execute(new IntercomStep1NotificationIssueRunnable(this));
    }
}
