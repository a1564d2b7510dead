package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class HelpProfileViewModelNotificationStatusTask implements Runnable {
    public final String helpId;
    public final String status;

    public HelpProfileViewModelNotificationStatusTask(HelpProfileViewModel viewModel, String helpId, String status) {
        this.helpId = helpId;
        this.status = status;
    }

    @Override
    public void run() {
        ElveDexManager manager = ElveDexManager.instance;
        // The profile (user id, active flat) is read at run time; the helper id and the status
        // ("1" on, "0" off) are the values captured at construction.
        manager.engine.setDailyHelpsNotificationStatus(this.status, "notification", this.helpId, manager.userProfile, null);
    }
}
