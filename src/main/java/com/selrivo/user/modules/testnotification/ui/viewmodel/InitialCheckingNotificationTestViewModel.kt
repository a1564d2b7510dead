/*
 * Turns the outcome of a test notification, delivered as event-bus events, into LiveData that a
 * screen can observe: a success yields a validation id and a failure yields a message. Both
 * handlers are plain greenrobot subscribers, so they fire only while the instance is registered
 * with the bus.
 */
package com.selrivo.user.modules.testnotification.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerFailureEvent
import com.selrivo.user.modules.notifications.events.manager.ITestNotificationManagerSuccessEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@HiltViewModel
class InitialCheckingNotificationTestViewModel @Inject constructor(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventBus, businessExecutor) {

    val tag = "InitialCheckingNotificationTestViewModel"
    /**
     * Receives the validation id from each success event; if several are posted before the main
     * thread runs, only the latest reaches observers.
     */
    val validationIdLiveData = MutableLiveData<String>()
    val failureMessageLiveData = MutableLiveData<String>()

    /**
     * The default EventBus thread mode runs this on the thread that posted the event (the answer's
     * background thread), so the value is posted to the main thread.
     */
    @Subscribe
    fun onTestNotificationManagerFailure(event: ITestNotificationManagerFailureEvent) {
        Log.instance.d(tag, "onTestNotificationManagerFailure")
        failureMessageLiveData.postValue(event.getMessage())
    }

    /**
     * Posts rather than sets for the same threading reason as the failure handler above.
     */
    @Subscribe
    fun onTestNotificationManagerSuccess(event: ITestNotificationManagerSuccessEvent) {
        Log.instance.d(tag, "onTestNotificationManagerSuccess")
        validationIdLiveData.postValue(event.getValidationId())
    }
}
