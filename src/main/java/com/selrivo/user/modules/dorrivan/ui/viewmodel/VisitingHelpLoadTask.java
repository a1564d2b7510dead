/*
 * Queues a read of stored visiting-help data on the manager's executor, then, on the running
 * thread, asks the engine for pre-approval info for the current user and active flat.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.manager.VisitingHelpDataReadTask;

public class VisitingHelpLoadTask implements Runnable {

    public VisitingHelpLoadTask(DorriVanKidViewModel viewModel) {
    }

    @Override
    public void run() {
        DorriVanManager manager = DorriVanManager.instance;
        manager.businessExecutor.execute(new VisitingHelpDataReadTask(manager));
        manager.engine.fetchPreApprovalInfo(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat());
    }
}
