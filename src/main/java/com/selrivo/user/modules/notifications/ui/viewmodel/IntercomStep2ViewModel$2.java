package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

/**
 * Captures the three numbers at construction. The view model argument is accepted but not kept.
 */
public class IntercomStep2ViewModel$2 implements Runnable {
    public final String primaryContactNo;
    public final String secondaryContactNo;
    public final String intercomNumber;

    public IntercomStep2ViewModel$2(IntercomStep2ViewModel intercomStep2ViewModel, String primaryContactNo, String secondaryContactNo, String intercomNumber) {
        this.primaryContactNo = primaryContactNo;
        this.secondaryContactNo = secondaryContactNo;
        this.intercomNumber = intercomNumber;
    }

    public void run() {
        NotificationManager notificationManager = NotificationManager.instance;
        String primaryContactNo = this.primaryContactNo;
        String secondaryContactNo = this.secondaryContactNo;
        String intercomNumber = this.intercomNumber;
        // Fails with NullPointerException before logging if the manager instance is null.
        Objects.requireNonNull(notificationManager);
        Log.instance.log("NotificationManager", "setIntercom");
        // The argument order differs from the constructor: the user profile comes before
        // intercomNumber.
        notificationManager.notificationEngine.handleIntercomCall(primaryContactNo, secondaryContactNo, notificationManager.userProfile, intercomNumber);
    }
}
