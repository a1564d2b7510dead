/*
 * Submits a status for an approval notification in the background and reports the outcome through
 * LiveData. submitInviteStatus wraps the status, notification and source in an
 * ApprovalNotificationTask run on the business executor. The notification-manager success and
 * failure events that reach the @Subscribe handlers are logged at debug level and posted to
 * messageTag or errorMessage.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import app.visitors.guestinvite.tasks.ApprovalNotificationTask
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.notifications.entity.ApprovalNotification
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerFailureEvent
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerSuccessEvent
import com.selrivo.user.modules.shared.viewmodels.MessageTag
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class SubmitInviteStatusViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor) : BaseViewModel(eventBus, businessExecutor)  {


    val messageTag = MutableLiveData<MessageTag>()
    val errorMessage = MutableLiveData<String>()

    fun submitInviteStatus(valStatus: String, approvalNotification: ApprovalNotification, source: String){
        // Nothing is returned, so observers of messageTag and errorMessage learn the result.
        businessExecutor.execute(ApprovalNotificationTask(valStatus, approvalNotification, source))
    }


    @Subscribe
    fun onNotificationResponseManagerFailure(event: INotificationResponseManagerFailureEvent ){
        Log.instance.debug("SubmitInviteStatusViewModel", "onNotificationResponseManagerFailure")
        // Only the text of the failure's MessageTag is kept, whereas success forwards a whole
        // MessageTag taken from validationStatus.
        errorMessage.postValue(event.messageTag.message)
    }

    @Subscribe
    fun onNotificationResponseManagerSuccess(event: INotificationResponseManagerSuccessEvent){
        Log.instance.debug("SubmitInviteStatusViewModel", "onNotificationResponseManagerSuccess")
        messageTag.postValue(event.validationStatus)

    }
}
