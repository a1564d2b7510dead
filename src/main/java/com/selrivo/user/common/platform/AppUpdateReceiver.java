/*
 * Handles broadcasts and acts only when the app's own package has been replaced by an update. It
 * first cancels all notifications on the receiving thread. It then queues a task on the business
 * executor that rewrites the stored welcome popup state, so onReceive returns before that write
 * finishes.
 */
package com.selrivo.user.common.platform;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import java.util.Objects;

public class AppUpdateReceiver extends BroadcastReceiver {

    private static final String TAG = "AppUpdateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {


        Log.INSTANCE.debug(TAG, "onReceive: " + intent.getAction());

        // Any other action is logged and then ignored.
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {

            NotificationManager notificationManager = (NotificationManager) AppController.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

            if (null != notificationManager) {
                // A failure to cancel is logged and does not stop the popup-state task below.
                try {
                    notificationManager.cancelAll();
                }
                catch (Exception e) {
                    Log.INSTANCE.error(TAG, e.getMessage(), e);
                }

            }

            BusinessExecutor.INSTANCE.executor.execute(new Runnable() {
                @Override
                public void run() {

                    // If the notifications manager singleton is unset, this throws on the executor
                    // thread and the popup state is left unchanged.
                    Objects.requireNonNull(com.selrivo.user.modules.notifications.manager.NotificationManager.instance);
                    String displayStatus = AppController.getInstance().appConfig.welcomePopupState;
                    // After an update, welcome popup states "2" and "3" are persisted as "4"
                    if ("2".equals(displayStatus) || "3".equals(displayStatus)) {

                        SharedPreferences.Editor editor = new SavePref().prefs.edit();
                        editor.putString("is_welcome_popup_displayed", "4");
                        // commit writes synchronously; this is acceptable because the task runs
                        // off the receiving thread.
                        editor.commit();

                        // Set after the write, so the in-memory config matches the stored value.
                        AppController.getInstance().appConfig.welcomePopupState = "4";

                    }

                }
            });
        }
    }
}
