package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class HelpProfileViewModelHelpStatusTask implements Runnable {
    public final String helpId;
    public final String status;

    public HelpProfileViewModelHelpStatusTask(HelpProfileViewModel viewModel, String helpId, String status) {
        this.helpId = helpId;
        this.status = status;
    }

    @Override
    public void run() {
        ElveDexManager manager = ElveDexManager.instance;
        // Same inputs as the notification-status task, with the profile read at run time, sent
        // as the "status" action.
        manager.engine.setDailyHelpsNotificationStatus(this.status, "status", this.helpId, manager.userProfile, null);
    }
}
