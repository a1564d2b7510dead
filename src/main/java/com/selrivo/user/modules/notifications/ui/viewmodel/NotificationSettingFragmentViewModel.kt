/*
 * Reports the outcome of a notification-setting update to the fragment. EventBus calls the success
 * handler, which posts true to successData, or the failure handler, which forwards the event
 * message to messageData. This class only ever sets successData to true, so observers can treat
 * each emission as one completed update.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.notifications.events.manager.IUpdateNotificationSettingManagerFailure
import com.selrivo.user.modules.notifications.events.manager.IUpdateNotificationSettingManagerSuccess
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class NotificationSettingFragmentViewModel(eventbus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(eventbus, businessExecutor) {
    val successData = MutableLiveData<Boolean>()
    val messageData = MutableLiveData<String>()

    @Subscribe
    fun onUpdateNotificationFailure(event: IUpdateNotificationSettingManagerFailure) {
        messageData.postValue(event.message)
    }
    @Subscribe
    fun onUpdateNotificationSuccess(event: IUpdateNotificationSettingManagerSuccess) {
        successData.postValue(true)
    }
}
