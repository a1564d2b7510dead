/*
 * Lets the reminder screen start background work and receives the results over the event bus.
 * Placement loading, reminder actions, metrics and the engine call in updateReminderAction all run
 * on businessExecutor. Reminder detail results go to reminderData: the first reminder on success,
 * or null on failure. Update-action results are only logged.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.notifications.runnables.MetricsActionTask
import app.notifications.runnables.NotificationPlacementTask
import app.notifications.runnables.ReminderActionRunnable
import com.selrivo.user.app.AppController
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.notifications.entity.Reminder
import com.selrivo.user.modules.notifications.manager.NotificationManager
import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerFailure
import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerSuccess
import com.selrivo.user.modules.notifications.events.manager.IReminderUpdateActionManagerFailure
import com.selrivo.user.modules.notifications.events.manager.IReminderUpdateActionManagerSuccess
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class ReminderViewModel(mEventBus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(mEventBus, businessExecutor) {
    /**
     * Public reference to the bus passed to the constructor.
     */
    val eventBus3: IEventbus = mEventBus

    val flatData = MutableLiveData<Flat?>()
    val reminderData = MutableLiveData<Reminder?>()
    fun fetchInsuranceReminder(flatId: String, placement: String) {
        Log.i("ReminderViewModel", "getInsuranceReminderData: ")
        // This returns at once, and this method posts nothing itself.
        this.businessExecutor.execute(NotificationPlacementTask(flatId, placement))
    }
    @Subscribe
    fun onReminderDetailsSuccess(event: IReminderDetailManagerSuccess) {
        Log.i("ReminderViewModel", "onReminderDetailsManagerSuccess: ")
        val reminder = event.reminders
        // An empty list leaves reminderData unchanged; when there are several reminders, only
        // index 0 is shown.
        if (reminder.isNotEmpty()) {
            this.reminderData.postValue(reminder[0])
        }
    }
    @Subscribe
    fun onVehicleReminderDetailsManagerFailure(event: IReminderDetailManagerFailure) {
        Log.i("ReminderViewModel", "onVehicleReminderDetailsManagerFailure: ")
        // Posting null tells observers there is no reminder to show and replaces any earlier one.
        this.reminderData.postValue(null)
    }


    @Subscribe
    fun onReminderUpdateActionManagerSuccess(event: IReminderUpdateActionManagerSuccess) {
        val reason = event.message
        // Only logged, so observers get no signal from a successful update.
        Log.i("ReminderViewModel", "onReminderUpdateActionManagerSuccess: $reason")
    }

    fun sendReminderAction(
        actionId: String?,
        reminderId: String?
    ) {
        // Both ids may be null and are passed to ReminderActionRunnable unchanged.
        businessExecutor.execute(ReminderActionRunnable(actionId, reminderId))
    }

    fun submitReminderAction(
        action: String,
        map: Map<String, Any>
    ) {
        // The action name and its key-value map go to MetricsActionTask on the business executor.
        businessExecutor.execute(MetricsActionTask(action, map))
    }

    /**
     * Sends the reminder button the user chose; the answer arrives as
     * IReminderUpdateActionManagerSuccess or IReminderUpdateActionManagerFailure.
     */
    fun updateReminderAction(actionId: String?, reminderId: String?) {
        // The lambda reads the user id when it runs rather than when this is called, and a missing
        // profile passes null.
        businessExecutor.execute {
            NotificationManager.instance.notificationEngine.getVehicleReminderUpdateAction(
                actionId, reminderId, AppController.getInstance().userProfile?.userid
            )
        }
    }

    @Subscribe
    fun onReminderUpdateActionManagerFailure(event: IReminderUpdateActionManagerFailure) {
        val reason = event.message
        // As with success, this is only logged and no LiveData changes.
        Log.i("ReminderViewModel", "onReminderUpdateActionManagerFailure: $reason")
    }


}
