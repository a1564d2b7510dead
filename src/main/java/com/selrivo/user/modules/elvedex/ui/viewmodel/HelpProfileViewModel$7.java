package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class HelpProfileViewModel$7 implements Runnable {
    public final String helpId;
    public final String helpName;

    public HelpProfileViewModel$7(HelpProfileViewModel viewModel, String str, String str2) {
        this.helpId = str;
        this.helpName = str2;
    }

    @Override
    public void run() {
        ElveDexManager manager = ElveDexManager.instance;
        // The profile (user id, active flat) is read at run time; the helper id and the status
        // ("1" on, "0" off) are the values captured at construction.
        manager.engine.updateDailyHelpProfile(this.helpName, "notification", this.helpId, manager.userProfile, null);
    }
}
