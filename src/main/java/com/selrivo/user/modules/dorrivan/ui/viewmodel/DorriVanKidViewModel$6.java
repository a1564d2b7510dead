package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager$3;
import com.selrivo.user.utilities.logging.Log;

/**
 * Does no fetching itself. It only queues DorriVanManager$3 on the manager's executor.
 */
public class DorriVanKidViewModel$6 implements Runnable {

    public DorriVanKidViewModel$6(DorriVanKidViewModel viewModel) {
    }

    @Override
    public void run() {
        DorriVanManager manager = DorriVanManager.instance;
        // Logged under the manager's tag, not the view model's.
        Log.instance.log("DorriVanManager", "getCompanyRecentSearchList");
        manager.businessExecutor.execute(new DorriVanManager$3(manager));
    }
}
