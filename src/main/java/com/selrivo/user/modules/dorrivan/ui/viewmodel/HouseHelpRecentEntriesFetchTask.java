package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

public class HouseHelpRecentEntriesFetchTask implements java.lang.Runnable {
    public final String userId;
    public final String flatId;

    public HouseHelpRecentEntriesFetchTask(HouseHelpListViewModel viewModel,String userId, String flatId) {
        this.userId = userId;
        this.flatId = flatId;
    }

    /**
     * This goes to the engine directly rather than through a DorriVanManager method. The user id
     * comes before the flat id.
     */
    @Override
    public void run() {
        DorriVanManager.instance.engine.fetchRecentEntries(userId, flatId);

    }
}
