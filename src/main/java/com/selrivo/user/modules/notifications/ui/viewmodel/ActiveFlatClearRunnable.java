/*
 * Clears the flat manager's active flat by passing null to setActiveFlat each time this task runs.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class ActiveFlatClearRunnable implements Runnable {
    public void run() {
        FlatManager.instance.setActiveFlat(null);
    }
}
