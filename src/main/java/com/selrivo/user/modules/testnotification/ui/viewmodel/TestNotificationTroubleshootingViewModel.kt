/*
 * Gathers the events a notification troubleshooting screen needs and republishes them as LiveData:
 * app and notification settings, their failure messages, test-notification outcomes and a
 * slow-network flag. Each subscriber logs and then posts one value, so results reach observers on
 * the main thread even when the event is posted elsewhere. Two pairs of handlers share a name but
 * take different event types; EventBus dispatches by parameter type, so each overload only sees
 * its own event.
 */
package com.selrivo.user.modules.testnotification.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.notifications.entity.AppNotificationSettings
import com.selrivo.user.modules.notifications.entity.NotificationSettings
import com.selrivo.user.modules.notifications.events.manager.IGetAppNotificationSettingManagerFailure
import com.selrivo.user.modules.notifications.events.manager.IGetAppNotificationSettingManagerSuccess
import com.selrivo.user.modules.notifications.events.manager.INetworkSlowManagerEvent
import com.selrivo.user.modules.notifications.events.manager.INotificationSettingsManagerFailureEvent
import com.selrivo.user.modules.notifications.events.manager.INotificationSettingsManagerSuccessEvent
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerFailureEvent
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerSuccessEvent
import com.selrivo.user.modules.testnotification.ui.entity.TestNotificationEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@HiltViewModel
class TestNotificationTroubleshootingViewModel @Inject constructor(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventBus, businessExecutor) {
    val notificationSettingsLiveData = MutableLiveData<NotificationSettings>()
    /**
     * Shared by both settings failure handlers, so an observer cannot tell whether fetching app
     * settings or notification settings failed.
     */
    val messageLiveData = MutableLiveData<String>()
    private val salutations = MutableLiveData<List<String>?>()
    val appSettingsLiveData: MutableLiveData<AppNotificationSettings> = MutableLiveData()
    val validationIdLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val testFailureMessageLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Starts as true and stays so until the first slow-network event arrives; it is a plain field
     * written directly on the event's thread, not through LiveData.
     */
    var isNetworkSlow = true
    /**
     * Created once with the view model and kept for its whole lifetime.
     */
    val testNotificationEvent: TestNotificationEvent = TestNotificationEvent()

    @Subscribe
    fun onNetworkSlowManagerEvent(event: INetworkSlowManagerEvent) {
        Log.instance.i(TAG, "onSlowInternetConnectionEvent: ${event.isNetworkSlow()}")
        isNetworkSlow = event.isNetworkSlow()
    }

    /**
     * Handles the app-settings fetch failure; the other overload of this name handles
     * INotificationSettingsManagerFailureEvent.
     */
    @Subscribe
    fun onNotificationSettingsManagerFailure(event: IGetAppNotificationSettingManagerFailure) {
        Log.instance.d(TAG, "onNotificationSettingsManagerFailure")
        messageLiveData.postValue(event.getMessage())
    }

    @Subscribe
    fun onNotificationSettingsManagerSuccess(event: IGetAppNotificationSettingManagerSuccess) {
        Log.instance.d(TAG, "onNotificationSettingsManagerSuccess")
        // The app-level settings go to appSettingsLiveData, whereas the same-named overload below
        // feeds notificationSettingsLiveData.
        appSettingsLiveData.postValue(event.notificationSettings)
    }

    @Subscribe
    fun onTestNotificationManagerFailure(event: ITestNotificationManagerFailureEvent) {
        Log.instance.d(TAG, "onTestNotificationManagerFailure")
        testFailureMessageLiveData.postValue(event.getMessage())
    }

    /**
     * Same mapping as in the initial-checking view model, but into this screen's own LiveData.
     */
    @Subscribe
    fun onTestNotificationManagerSuccess(event: ITestNotificationManagerSuccessEvent) {
        Log.instance.d(TAG, "onTestNotificationManagerSuccess")
        validationIdLiveData.postValue(event.getValidationId())
    }

    @Subscribe
    fun onNotificationSettingsManagerFailure(event: INotificationSettingsManagerFailureEvent) {
        Log.instance.d(TAG, "onNotificationSettingsManagerFailure")
        messageLiveData.postValue(event.getMessage())
    }

    @Subscribe
    fun onNotificationSettingsManagerSuccess(event: INotificationSettingsManagerSuccessEvent) {
        Log.instance.d(TAG, "onNotificationSettingsManagerSuccess")
        notificationSettingsLiveData.postValue(event.notificationSettings)
    }

    companion object {
        private const val TAG = "TestNotificationTroubleshootingViewModel"
    }
}
