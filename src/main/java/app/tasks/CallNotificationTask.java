/*
 * Starts an outgoing call when run. It passes the stored CallModel's user id, caller name, flat
 * name, society name and image to the CommunicationManager instance.
 */
package app.tasks;

import com.selrivo.user.modules.communication.entity.CallModel;
import com.selrivo.user.modules.communication.manager.CommunicationManager;

public final class CallNotificationTask implements Runnable {

    public final CallModel callModel;

    public CallNotificationTask(CallModel callModel) {
        this.callModel = callModel;
    }

    @Override
    public final void run() {
        final CallModel callModel = this.callModel;
        final CommunicationManager.Companion companion = CommunicationManager.Companion;
        // The model's fields are read when the task runs, not when it is created; the last
        // argument is always false.
        CommunicationManager.instance.startOutgoingCall(callModel.getUserId(), callModel.getToCallerName(), callModel.getToCallerFlatName(), callModel.getToCallerSocietyName(), callModel.getToCallerImage(), false);
    }
}
