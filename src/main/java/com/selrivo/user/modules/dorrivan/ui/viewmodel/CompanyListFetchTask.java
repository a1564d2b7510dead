package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.utilities.logging.Log;

/**
 * Only the query is kept. The view model argument is dropped.
 */
public class CompanyListFetchTask implements Runnable {
    public final String query;

    public CompanyListFetchTask(DorriVanKidViewModel viewModel, String query) {
        this.query = query;
    }

    @Override
    public void run() {
        DorriVanManager manager = DorriVanManager.instance;
        Log.instance.log("DorriVanManager", "getCompanyList");
        // The app config is read from the manager at run time. The log line uses the manager's
        // tag.
        manager.engine.fetchDeliveryProviders(manager.userProfile.getUserid(), query, manager.appConfig);
    }
}
