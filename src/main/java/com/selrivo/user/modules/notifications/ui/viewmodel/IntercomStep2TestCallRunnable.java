/*
 * Starts a test call through the notification manager's engine, passing the manager's user profile
 * and app config. It logs the step under the manager's tag first.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public class IntercomStep2TestCallRunnable implements Runnable {
    /**
     * The view model argument is accepted but not kept.
     */
    public IntercomStep2TestCallRunnable(IntercomStep2ViewModel intercomStep2ViewModel) {
    }

    public void run() {
        NotificationManager notificationManager = NotificationManager.instance;
        // Fails fast with a NullPointerException when the singleton is unset, before anything is
        // logged or called.
        Objects.requireNonNull(notificationManager);
        Log.instance.log("NotificationManager", "startTestCall");
        notificationManager.notificationEngine.startTestCall(notificationManager.userProfile, notificationManager.appConfig);
    }
}
