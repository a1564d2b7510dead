package app.notifications;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.selrivo.user.app.AppController;
import com.selrivo.user.common.platform.FcmMessagingHandler;
import com.selrivo.user.common.platform.P2PFirebaseUtil;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;

import java.util.Map;

/**
 * Handles one push off the receiving thread. A push with a "callType" is a P2P call signal and
 * goes to the call service; every other push is read into an ApprovalNotification and shown by
 * FcmMessagingHandler, with its data as the extras of the notification's intent.
 */
public final class IncomingMessageTask implements Runnable {
    public final FcmMessagingHandler handler;
    public final RemoteMessage message;

    public IncomingMessageTask(FcmMessagingHandler handler, RemoteMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        Map<String, String> data = message.getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        if (data.get("callType") != null) {
            P2PFirebaseUtil.Companion.getInstance().startIncomingCallService(AppController.getAppContext(),
                    data.get("userId"), data.get("socketId"), data.get("callType"), data.get("status"),
                    data.get("callerDevice"), data.get("callId"), data.get("callerName"), data.get("callerFlat"),
                    data.get("callerSociety"), data.get("callerImage"));
            return;
        }
        ApprovalNotification notification = ApprovalNotification.getApprovalNotificationFromMap(data);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        handler.sendNotification(notification, notification.getClick_action(), bundle);
    }
}
