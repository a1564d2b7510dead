/*
 * A Runnable that acknowledges one notification through the notification manager's shared
 * instance. It sends the current time in epoch milliseconds, the fixed value "1", the notification
 * id and the carrier name.
 */
package com.selrivo.user.modules.shared.viewmodels;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Calendar;
import java.util.Locale;

public class NotificationAcknowledgeTask implements Runnable {
    public final String notificationId;

    public NotificationAcknowledgeTask(SplashViewModel splashViewModel, String notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        // getTimeInMillis is epoch time, so the English locale does not change the value sent.
        NotificationManager.instance.acknowledgeNotification(Calendar.getInstance(Locale.ENGLISH).getTimeInMillis(), "1", notificationId, CommonUtility.getCarrierName());
    }
}
