package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Reads FlatManager's active flat at the moment run executes.
 */
public class EIntercomPageActiveFlatRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        Flat activeFlat = FlatManager.instance.activeFlat;
        throw null;
    }
}
