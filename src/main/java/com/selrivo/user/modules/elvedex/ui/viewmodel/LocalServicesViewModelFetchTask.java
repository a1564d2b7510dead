package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.entity.DailyHelpV2SearchRequest;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

/** Searches the helpers of a service, one page per request. The results reach the view model through the event bus. */
public class LocalServicesViewModelFetchTask implements Runnable {
    private final LocalServicesViewModel viewModel;
    private final DailyHelpV2SearchRequest request;

    public LocalServicesViewModelFetchTask(LocalServicesViewModel viewModel, DailyHelpV2SearchRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void run() {
        ElveDexManager.instance.engine.searchDailyHelpsV2(request);
    }
}
