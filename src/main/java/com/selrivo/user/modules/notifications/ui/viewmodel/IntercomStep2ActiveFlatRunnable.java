package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Reads FlatManager.instance.activeFlat at run time; nothing is captured at construction.
 */
public class IntercomStep2ActiveFlatRunnable implements Runnable {
    @Override
    public void run() {
        Flat flat = FlatManager.instance.activeFlat;
        // Always ends in a NullPointerException
        throw null;
    }
}
