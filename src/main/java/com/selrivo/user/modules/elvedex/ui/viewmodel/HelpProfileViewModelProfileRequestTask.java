package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public class HelpProfileViewModelProfileRequestTask implements Runnable {
    public final String helpId;
    public final String helpMobile;
    public final String helpName;

    /**
     * The arguments map in the order id, name, mobile, which differs from the order the fields are
     * declared in.
     */
    public HelpProfileViewModelProfileRequestTask(HelpProfileViewModel viewModel, String helpId, String helpName, String helpMobile) {
        this.helpId = helpId;
        this.helpName = helpName;
        this.helpMobile = helpMobile;
    }

    @Override
    public void run() {
        ElveDexManager manager = ElveDexManager.instance;
        // Only the helper id is sent, with the user id and active flat read at run time.
        manager.engine.getHelpProfile(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(), this.helpId);
    }
}
