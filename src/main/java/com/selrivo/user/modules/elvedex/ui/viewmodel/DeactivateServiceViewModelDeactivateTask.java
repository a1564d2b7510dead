/*
 * Runnable that calls the manager's deactivateDailyHelpService, passing null for each of its four
 * arguments.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class DeactivateServiceViewModelDeactivateTask implements Runnable {

    @Override
    public void run() {
        ElveDexManager.instance.deactivateDailyHelpService(null, null, null, null);
    }
}
