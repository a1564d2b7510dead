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
        // The user id and active flat are read at run time, and the help id and name are the
        // values captured at construction.
        manager.networkManager.setDailyHelpNotificationStatus(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.helpId, this.helpName);
    }
}
