/*
 * Clears every notification the app has posted, through the notification service of the
 * application context; any exception is logged under the CommonUtility tag instead of escaping the
 * run.
 */
package com.selrivo.user.utilities;

import android.app.NotificationManager;
import android.content.Context;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.logging.Log;

public class CancelNotificationsRunnable implements Runnable{
    @Override
    public void run() {
        try {
           NotificationManager manager = (NotificationManager) AppController.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        } catch (Exception e) {
            Log.INSTANCE.d("CommonUtility", e.getMessage(), e);
        }
    }
}
