/*
 * Logs the request under the manager's tag, then hands a new read task, built around the shared
 * manager singleton, to that manager's executor; the read runs there, not on the thread running
 * this task.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.manager.CompanyRecentSearchReadTask;
import com.selrivo.user.utilities.logging.Log;

/**
 * Does no fetching itself. It only queues CompanyRecentSearchReadTask on the manager's executor.
 */
public class CompanyRecentSearchLoadTask implements Runnable {

    public CompanyRecentSearchLoadTask(DorriVanKidViewModel viewModel) {
    }

    @Override
    public void run() {
        DorriVanManager manager = DorriVanManager.instance;
        Log.instance.log("DorriVanManager", "getCompanyRecentSearchList");
        manager.businessExecutor.execute(new CompanyRecentSearchReadTask(manager));
    }
}
