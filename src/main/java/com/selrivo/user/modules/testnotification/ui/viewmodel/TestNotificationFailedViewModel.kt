/*
 * Exposes the result of a notification-issue request to a screen by copying event-bus events into
 * LiveData: a failure carries its message, while a success only sets a flag.
 */
package com.selrivo.user.modules.testnotification.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerFailureEvent
import com.selrivo.user.modules.notifications.events.manager.INotificationIssueManagerSuccessEvent
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@HiltViewModel
class TestNotificationFailedViewModel @Inject constructor(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : BaseViewModel(eventBus, businessExecutor) {
    val messageLiveData = MutableLiveData<String>()
    /**
     * Only ever receives true in this class, so observers should treat any emission as success
     * rather than read the value.
     */
    val successLiveData = MutableLiveData<Boolean>()

    @Subscribe
    fun onNotificationIssueManagerFailure(event: INotificationIssueManagerFailureEvent) {
        Log.instance.d(Companion.TAG, "onNotificationIssueManagerFailure")
        messageLiveData.postValue(event.getMessage())
    }

    /**
     * The event is nullable and never read; postValue is used because the subscriber may run on
     * the posting thread.
     */
    @Subscribe
    fun onNotificationIssueManagerSuccess(event: INotificationIssueManagerSuccessEvent?) {
        Log.instance.d(Companion.TAG, "onNotificationIssueManagerSuccess")
        successLiveData.postValue(true)
    }

    companion object {
        private const val TAG = "TestNotificationFailedViewModel"
    }
}
