package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Reads FlatManager.instance.activeFlat at run time and captures no fields.
 */
public class NotificationListActiveFlatRunnable implements Runnable {
    @Override
    public void run() {
        Flat flat = FlatManager.instance.activeFlat;
        // Always ends in a NullPointerException
        throw null;
    }
}
