package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class HelpProfileViewModel$8 implements Runnable {
    public final String helpId;
    public final String helpName;

    public HelpProfileViewModel$8(HelpProfileViewModel viewModel, String str, String str2) {
        this.helpId = str;
        this.helpName = str2;
    }

    @Override
    public void run() {
        ElveDexManager manager = ElveDexManager.instance;
        // Same inputs as the notification-status task, with the profile read at run time, sent
        // as the "status" action.
        manager.engine.updateDailyHelpProfile(this.helpName, "status", this.helpId, manager.userProfile, null);
    }
}
