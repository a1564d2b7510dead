package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.entity.DailyHelpSearchRequest;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

/** Searches the helpers of a service (first version of the search). The results reach the view model through the event bus. */
public class LocalServicesViewModelListTask implements Runnable {
    private final LocalServicesViewModel viewModel;
    private final DailyHelpSearchRequest request;

    public LocalServicesViewModelListTask(LocalServicesViewModel viewModel, DailyHelpSearchRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void run() {
        ElveDexManager.instance.engine.searchDailyHelpsByRequest(request);
    }
}
