package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager$1;

/**
 * The view model argument is not kept. Only the manager singleton is used.
 */
public class DorriVanKidViewModel$2 implements Runnable {

    public DorriVanKidViewModel$2(DorriVanKidViewModel viewModel) {
    }

    @Override
    public void run() {
        DorriVanManager manager = DorriVanManager.instance;
        manager.businessExecutor.execute(new DorriVanManager$1(manager));
        // The user id and active flat are read from the manager when this line runs.
        manager.engine.fetchFrequentEntries(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat());
    }
}
