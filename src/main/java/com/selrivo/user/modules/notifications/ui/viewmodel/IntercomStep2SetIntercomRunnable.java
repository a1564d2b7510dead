package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

/**
 * Captures the two numbers and the flat id at construction. The view model argument is accepted
 * but not kept.
 */
public class IntercomStep2SetIntercomRunnable implements Runnable {
    public final String primaryContactNo;
    public final String secondaryContactNo;
    public final String flatId;

    public IntercomStep2SetIntercomRunnable(IntercomStep2ViewModel intercomStep2ViewModel, String primaryContactNo, String secondaryContactNo, String flatId) {
        this.primaryContactNo = primaryContactNo;
        this.secondaryContactNo = secondaryContactNo;
        this.flatId = flatId;
    }

    public void run() {
        NotificationManager notificationManager = NotificationManager.instance;
        String primaryContactNo = this.primaryContactNo;
        String secondaryContactNo = this.secondaryContactNo;
        String flatId = this.flatId;
        // Fails with NullPointerException before logging if the manager instance is null.
        Objects.requireNonNull(notificationManager);
        Log.instance.log("NotificationManager", "setIntercom");
        // The argument order differs from the constructor: the user profile comes before
        // flatId.
        notificationManager.notificationEngine.setIntercom(primaryContactNo, secondaryContactNo, notificationManager.userProfile, flatId);
    }
}
