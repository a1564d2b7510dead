package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

public class HouseHelpRecentEntriesFetchTask implements java.lang.Runnable {
    public final String helpPhone;
    public final String helpName;

    public HouseHelpRecentEntriesFetchTask(HouseHelpListViewModel viewModel,String helpPhone, String helpName) {
        this.helpPhone = helpPhone;
        this.helpName = helpName;
    }

    /**
     * This goes to the engine directly rather than through a DorriVanManager method. The user id
     * comes before the flat id.
     */
    @Override
    public void run() {
        DorriVanManager.instance.engine.fetchRecentEntries(helpPhone, helpName);

    }
}
