/*
 * Writes the two contact numbers into the flat manager's active flat, then stores that flat
 * through the flat database controller. It then copies the primary number into the app config,
 * where a null or empty primary number becomes null. Both setters run before storeActiveFlat, so
 * the stored flat holds both new numbers.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class IntercomStep2ContactNumbersSaveRunnable implements Runnable {
    public final String primaryContactNo;
    public final String secondaryContactNo;

    /**
     * The view model argument is accepted but not kept. Only the two numbers are captured, and
     * they are applied later when run is called.
     */
    public IntercomStep2ContactNumbersSaveRunnable(IntercomStep2ViewModel intercomStep2ViewModel, String primaryContactNo, String secondaryContactNo) {
        this.primaryContactNo = primaryContactNo;
        this.secondaryContactNo = secondaryContactNo;
    }

    public void run() {
        FlatManager flatManager = FlatManager.instance;
        String primaryContactNo = this.primaryContactNo;
        String secondaryContactNo = this.secondaryContactNo;
        // An active flat must be set: if activeFlat is null, this dereference throws before
        // anything is stored.
        flatManager.activeFlat.setPrimaryContactNo(primaryContactNo);
        flatManager.activeFlat.setSecondaryContactNo(secondaryContactNo);
        flatManager.flatDbController.storeActiveFlat(flatManager.activeFlat);
        // The e-intercom number that the notification settings' switch reads.
        AppController.getInstance().appConfig.contactNumber = primaryContactNo == null || primaryContactNo.isEmpty() ? null : primaryContactNo;
    }
}
