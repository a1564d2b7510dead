package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class FamilyExitHistoryFetchRunnable implements Runnable {
    /**
     * The argument passed is always null.
     */
    public void run() {
        FlatManager.instance.fetchFamilyExitHistory(null);
    }
}
