/*
 * Holds LiveData for the notification settings screen and fills two of those fields from the
 * results of the settings fetch, which arrive on the event bus. A success event posts its
 * AppNotificationSettings to notificationSettingsData, and a failure event posts its message to
 * failureMessageData. postValue is used because greenrobot subscribers run on whatever thread
 * posted the event, and LiveData then delivers the latest value to observers on the main thread.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.entity.AppNotificationSettings
import com.selrivo.user.modules.notifications.entity.NotificationSettingsItem
import com.selrivo.user.modules.notifications.events.manager.IGetAppNotificationSettingManagerFailure
import com.selrivo.user.modules.notifications.events.manager.IGetAppNotificationSettingManagerSuccess
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class NotificationSettingActivityViewModel(eventbus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(eventbus, businessExecutor) {
    val tag = NotificationSettingActivityViewModel::class.java.simpleName
    val errorData = MutableLiveData<ErrorHandlerData>()
    val messageData = MutableLiveData<String>()
    val settingsItemData = MutableLiveData<NotificationSettingsItem>()
    val flatData = MutableLiveData<Flat>()
    val notificationSettingsData = MutableLiveData<AppNotificationSettings>()
    val failureMessageData = MutableLiveData<String>()


    @Subscribe
    fun onNotificationSettingsManagerFailure(event: IGetAppNotificationSettingManagerFailure) {
        Log.i(tag, "onNotificationSettingsManagerFailure")
       // Only the event message is kept; the rest of the failure event is ignored.
       failureMessageData.postValue(event.message)

    }

    @Subscribe
    fun onNotificationSettingsManagerSuccess(event: IGetAppNotificationSettingManagerSuccess) {
        Log.i(tag, "onNotificationSettingsManagerSuccess")
        // If several results arrive before the main thread runs, observers see only the last one.
        notificationSettingsData.postValue(event.notificationSettings)

    }

}
