/*
 * Signals to a screen that a test notification has arrived, by turning
 * ITestNotificationReceivedEvent from the event bus into a LiveData emission.
 */
package com.selrivo.user.modules.testnotification.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.interfaces.platform.ITestNotificationReceivedEvent
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@HiltViewModel
class TestNotificationViewModel @Inject constructor(
    eventBus: IEventbus,
    businessExecutor: IBusinessExecutor
) : CreateAttachViewModel(eventBus, businessExecutor) {
    val messageLiveData = MutableLiveData<String>()
    val receivedLiveData = MutableLiveData<Boolean>()

    /**
     * Only ever posts true; it logs through android.util.Log with its own literal tag instead of
     * the project's Log wrapper used by the sibling view models.
     */
    @Subscribe
    fun onTestNotificationReceived(event: ITestNotificationReceivedEvent) {
        Log.d("TestNotiViewModel", "TestNotifiReceived:")
        receivedLiveData.postValue(true)
    }
}
