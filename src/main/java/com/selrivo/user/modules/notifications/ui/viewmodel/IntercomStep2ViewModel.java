/*
 * Holds the LiveData for step two of intercom setup. It fills them from event-bus results:
 * set-intercom, test-call and notification-issue outcomes each arrive as a separate success or
 * failure event, and each is posted to a matching LiveData. The companion runnables in this
 * package act on the FlatManager and NotificationManager singletons, and the active-flat runnable
 * posts straight into flatLiveData. Every handler uses postValue, so events may be delivered off
 * the main thread. If several posts land before dispatch, observers see only the last one.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.notifications.entity.SetIntercomPojo;
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.ISetIntercomManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.ISetIntercomManagerSuccessEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestCallManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.ITestCallManagerSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class IntercomStep2ViewModel extends BaseViewModel {
    /**
     * Written by IntercomStep2ActiveFlatRunnable, not by any handler in this class.
     */
    public MutableLiveData<Flat> flatLiveData = new MutableLiveData<>();
    /**
     * Carries the intercom returned by a successful set-intercom event. Failures go to
     * setIntercomErrorLiveData instead.
     */
    public MutableLiveData<SetIntercomPojo> setIntercomLiveData = new MutableLiveData<>();
    public MutableLiveData<String> setIntercomErrorLiveData = new MutableLiveData<>();

    /**
     * Carries the validation id from a successful test call. Failure messages go to
     * testCallErrorLiveData.
     */
    public MutableLiveData<String> testCallValidationLiveData = new MutableLiveData<>();
    public MutableLiveData<String> testCallErrorLiveData = new MutableLiveData<>();
    /**
     * Both outcomes share this LiveData. A failure posts the event message with false, and a
     * success posts a null message with true.
     */
    public MutableLiveData<NetworkResponseData> notificationIssueLiveData = new MutableLiveData<>();

    public IntercomStep2ViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    @Subscribe
    public void onNotificationIssueManagerFailure(INotificationIssueManagerFailureEvent event) {
        Log.instance.log("IntercomStep2ViewModel", "onNotificationIssueManagerFailure");

        notificationIssueLiveData.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onNotificationIssueManagerSuccess(INotificationIssueManagerSuccessEvent event) {
        Log.instance.log("IntercomStep2ViewModel", "onNotificationIssueManagerSuccess");

        notificationIssueLiveData.postValue(new NetworkResponseData(null, true));
    }

    @Subscribe
    public void onTestCallManagerFailure(ITestCallManagerFailureEvent event) {
        Log.instance.log("IntercomStep2ViewModel", "onTestCallManagerFailure");

        testCallErrorLiveData.postValue(event.getMessage());
    }

    @Subscribe
    public void onTestCallManagerSuccess(ITestCallManagerSuccessEvent event) {
        Log.instance.log("IntercomStep2ViewModel", "onTestCallManagerSuccess");

        testCallValidationLiveData.postValue(event.getValidationId());
    }

    @Subscribe
    public void onsetIntercomManagerFailure(ISetIntercomManagerFailureEvent event) {
        Log.instance.log("IntercomStep2ViewModel", "onsetIntercomManagerFailure");

        setIntercomErrorLiveData.postValue(event.getMessage());
    }

    @Subscribe
    public void onsetIntercomManagerSuccess(ISetIntercomManagerSuccessEvent event) {
        Log.instance.log("IntercomStep2ViewModel", "onsetIntercomManagerSuccess");

        setIntercomLiveData.postValue(event.getIntercom());
    }
}
