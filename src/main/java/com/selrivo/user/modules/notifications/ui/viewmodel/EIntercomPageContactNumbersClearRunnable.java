/*
 * Clears both contact numbers on FlatManager's active flat and saves that flat through the flat
 * database controller. activeFlat must be non-null when this runs.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class EIntercomPageContactNumbersClearRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        FlatManager manager = FlatManager.instance;
        manager.activeFlat.setPrimaryContactNo(null);
        manager.activeFlat.setSecondaryContactNo(null);
        manager.flatDbController.storeActiveFlat(manager.activeFlat);
    }
}
